/*
 * Backs a list view with MoreLinksFeed entries. Each entry is drawn as a morepage_list row with
 * its name and icon, and taps on a row are reported to the optional callback.
 */
package com.taltenor.vanilla.radioapp.ui.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.taltenor.vanilla.radioapp.R
import com.taltenor.vanilla.radioapp.vo.MoreLinksFeed

class pageLinksAdapter(
    private val context: Context,
    private var appMoreMenus: List<MoreLinksFeed>,
    private val repoClickCallback: ((MoreLinksFeed) -> Unit)?
) : BaseAdapter(){

    override fun getItem(position: Int): Any {
        return appMoreMenus[position]
    }

    /**
     * Row ids are simply the positions.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return appMoreMenus.size
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val menu = getItem(position) as MoreLinksFeed
        val inflater=context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.morepage_list, null)
        val moreMenuName = view.findViewById<TextView>(R.id.moreMenuName)
        val moreMenuIcon = view.findViewById<ImageView>(R.id.pageIcon)
        // Both name and icon must be set, because a null in either throws when the row is built.
        // The icon is used as a drawable resource id.
        moreMenuName.text=menu.name!!
        moreMenuIcon.setImageResource(menu.icon!!)
        // The tapped entry is looked up by position when the tap happens, and a null callback
        // ignores taps.
        view.setOnClickListener {
            val menuhere=getItem(position) as MoreLinksFeed
            repoClickCallback?.invoke(menuhere)
        }
        return view
    }



}
