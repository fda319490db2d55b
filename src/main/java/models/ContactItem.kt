package models

import java.io.Serializable

/** A phone contact as the contacts backup compares it: isBackup when its number is in the user's VCF. */
data class ContactItem(val name: String, val phone: String, val isBackup: Boolean) : Serializable
