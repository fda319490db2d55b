package utils

import java.security.SecureRandom

/** This phone's tracker code: six digits that another user types in to track it. */
object CodeGenerator {
    private const val CHARS = "0123456789"
    private val random = SecureRandom()

    fun generateCode(): String = (1..6).map { CHARS[random.nextInt(CHARS.length)] }.joinToString("")
}
