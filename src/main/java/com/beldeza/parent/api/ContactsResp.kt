/*
 * Wraps the list of EmergencyContact entries, read from the JSON key contacts by property name.
 */
package com.beldeza.parent.api

data class ContactsResp(
    val contacts: List<EmergencyContact>
)
