/*
 * Backs a list view with Links items, showing each title in a more_menu row and reporting a tap on
 * a row to the optional callback.
 */
package com.taltenor.vanilla.radioapp.ui.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.taltenor.vanilla.radioapp.R
import com.taltenor.vanilla.radioapp.vo.Links

class MoreLinksAdapter(
    private val context: Context,
    private var listOfMoreMenus: List<Links>,
    private val repoClickCallback: ((Links) -> Unit)?
) : BaseAdapter(){

    override fun getItem(position: Int): Any {
        return listOfMoreMenus[position]
    }

    /**
     * Row ids are simply the positions.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return listOfMoreMenus.size
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val menu = getItem(position) as Links
        val inflater=context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Each call inflates a fresh row and leaves convertView unused, so no state carries over
        // between rows.
        val view = inflater.inflate(R.layout.more_menu, null)
        val moreMenuName = view.findViewById<TextView>(R.id.moreMenuName)
        // A link with a null title shows an empty row.
        moreMenuName.text=menu.title
        // The item is looked up again by position at tap time, and with a null callback the tap
        // does nothing.
        view.setOnClickListener {
            val menuhere=getItem(position) as Links
            repoClickCallback?.invoke(menuhere)
        }
        return view
    }



}
