/*
 * Declares bb_checkonline with an empty body: no fields, no methods.
 */
package com.weltara.touchsequence;

class bb_checkonline
{
}
