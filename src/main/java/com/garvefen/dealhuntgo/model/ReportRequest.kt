/*
 * Immutable title and description of a report, with data-class equality and copy.
 */
package com.garvefen.dealhuntgo.model

data class ReportRequest(
    val title: String,
    val description: String
)
