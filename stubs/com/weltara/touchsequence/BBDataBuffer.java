package com.weltara.touchsequence;

/**
 * Stand-in for Monkey's native data buffer: a plain byte array.
 */
class BBDataBuffer {
    byte[] _data = new byte[0];

    public boolean _New(int length) {
        _data = new byte[length];
        return true;
    }

    public void Discard() {
        _data = new byte[0];
    }

    public void PokeByte(int addr, int value) {
        _data[addr] = (byte) value;
    }

    public int PeekByte(int addr) {
        return _data[addr];
    }
}
