package com.a2a.madfooatcom.callback

import app.ResourceIds
import java.io.Serializable

/**
 * Tells a screen which row of a list was clicked, with a tag naming the action (often the id of
 * the clicked view). The adapters call it under several names; they all end in onItemSelected2,
 * the one a screen overrides, unless the screen overrides the name its adapter calls.
 * Serializable so the navigation Args can put it in a Bundle.
 */
interface AdapterOnClickListener : Serializable {

    fun onItemSelected2(position: Int, tag: String) {}

    fun onItemSelected(position: Int, tag: String) = onItemSelected2(position, tag)

    fun onItemClick(position: Int, tag: String) = onItemSelected2(position, tag)

    fun onItemClicked(position: Int, tag: String) = onItemSelected2(position, tag)

    fun onAdapterItemClick(position: Int, tag: String) = onItemSelected2(position, tag)

    fun onClick(position: Int) = onItemSelected2(position, "")

    /** An edit or delete on a row: the intent is the id of the row's edit or delete view. */
    fun onAdapterItemClick(position: Int, intent: Int, id: String) = onItemSelected2(position, intent.toString())

    companion object {
        const val EDIT_INTENT = ResourceIds.mImageViewEdit
        const val DELETE_INTENT = ResourceIds.mImageViewDelete
    }
}
