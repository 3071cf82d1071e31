package com.beldeza.parent.api

/**
 * Holds an emergency contact's id, name, phone and type as strings, each defaulting to empty.
 */
data class EmergencyContact(
    val id: String = "",
    val name: String = "",
    val phone: String = "",
    val type: String = ""
)
