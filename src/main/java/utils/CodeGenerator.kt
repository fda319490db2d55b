package utils

import java.security.SecureRandom

/** This phone's tracker code: six characters that another user types in to track it. */
object CodeGenerator {
    private const val CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
    private val random = SecureRandom()

    fun generateCode(): String = (1..6).map { CHARS[random.nextInt(CHARS.length)] }.joinToString("")
}
