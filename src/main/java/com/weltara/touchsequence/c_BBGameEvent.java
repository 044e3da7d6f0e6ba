/*
 * Empty class with no fields or methods, so it holds nothing.
 */
package com.weltara.touchsequence;

class c_BBGameEvent {
}
