package com.weltara.touchsequence;

/**
 * Stand-in for Monkey's game delegate type: what the host stand-in (MonkeyGame) calls on the game.
 */
abstract class BBGameDelegate {
    public abstract void StartGame();

    public abstract void UpdateGame();

    public abstract void RenderGame();

    public abstract void BackPressed();
}
