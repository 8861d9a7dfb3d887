/*
 * Describes one playable track or episode; the constructor copies its arguments into mutable
 * fields and derives an id from the stream URL.
 */
package com.taltenor.vanilla.radioapp.vo

class MusicTrack(
    title: String,
    artist: String,
    streamUrl: String,
    albumArtwork: String,
    album: String = "",
    isEpisode : Boolean = false,
    desc : String = "",
    duration : Int = 0,
    link_url : String = ""
    ) {

    var title: String = ""
    var artist: String = ""
    var albumArtwork: String = ""
    var album: String = ""
    var desc: String = ""
    var streamUrl: String = ""
    var trackId: String = ""
    var link_url: String = ""
    var duration: Int = 0

    init {
        // The id is the stream URL's hash as text, so two tracks with the same URL share an id,
        // and distinct URLs can collide.
        this.trackId = streamUrl.hashCode().toString()
        this.title = title
        this.artist = artist
        this.album = album
        this.albumArtwork = albumArtwork
        this.streamUrl = streamUrl
        this.desc = desc
        this.duration = duration
        this.link_url = link_url
    }

}
