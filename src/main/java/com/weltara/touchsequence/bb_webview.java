/*
 * An empty class declaration with no fields or methods inside.
 */
package com.weltara.touchsequence;

class bb_webview {
}
