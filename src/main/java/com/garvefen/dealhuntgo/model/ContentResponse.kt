/*
 * Holds a message, a success flag and an ArrayList of Data entries, each carrying an id, name,
 * key, is_html flag, content text and __typename.
 */
package com.garvefen.dealhuntgo.model

data class ContentResponse(val data: ArrayList<Data>, val message: String, val success: Boolean) {
    data class Data(
        val id: Int,
        val name: String,
        val key: String,
        val is_html: Boolean,
        val content: String,
        val __typename: String
    )
}
