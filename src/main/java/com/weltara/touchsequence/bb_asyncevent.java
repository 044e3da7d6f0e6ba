/*
 * Keeps a static stack of async event sources, and g_UpdateAsyncEvents calls the update of each
 * listed source once per pass, with g__current naming the source being serviced. Adding a source
 * that is already listed calls bb_std_lang.error. Removing the current source clears g__current,
 * and the pass reads that to decide whether to advance its index.
 */
package com.weltara.touchsequence;

class bb_asyncevent
{
    static c_IAsyncEventSource g__current;
    static c_Stack3 g__sources;
    
    public static int g_UpdateAsyncEvents() {
        // A pass started while another pass is running is skipped, so a nested call does nothing.
        if (bb_asyncevent.g__current == null) {
            int x = 0;
            while (x < bb_asyncevent.g__sources.p_Length2()) {
                bb_asyncevent.g__current = bb_asyncevent.g__sources.p_Get(x);
                bb_asyncevent.g__current.p_UpdateAsyncEvents();
                // A source that removed itself leaves the next one at the same index
                if (bb_asyncevent.g__current != null) {
                    ++x;
                }
            }
            bb_asyncevent.g__current = null;
        }
        return 0;
    }
    
    public static void g_AddAsyncEventSource(final c_IAsyncEventSource source) {
        if (bb_asyncevent.g__sources.p_Contains2(source)) {
            bb_std_lang.error("Async event source is already active");
        }
        bb_asyncevent.g__sources.p_Push7(source);
    }
    
    public static void g_RemoveAsyncEventSource(final c_IAsyncEventSource source) {
        if (source == bb_asyncevent.g__current) {
            bb_asyncevent.g__current = null;
        }
        bb_asyncevent.g__sources.p_RemoveEach(source);
    }
}
