package com.weltara.touchsequence;

/**
 * Stand-in for Monkey's native thread: runs Run__UNSAFE__ on a java.lang.Thread.
 */
class BBThread {
    private volatile boolean _running;

    public void Start() {
        if (_running) {
            return;
        }
        _running = true;
        Thread thread = new Thread(() -> {
            try {
                Run__UNSAFE__();
            } finally {
                _running = false;
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    public boolean IsRunning() {
        return _running;
    }

    public void Run__UNSAFE__() {
    }
}
