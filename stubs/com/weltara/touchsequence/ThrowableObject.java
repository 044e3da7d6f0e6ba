package com.weltara.touchsequence;

/**
 * Stand-in for Monkey's Java runtime base of thrown objects, unchecked.
 */
class ThrowableObject extends RuntimeException {
}
