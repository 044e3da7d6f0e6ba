/*
 * Plays puzzle rounds through Phone and checks game state after each step. startPuzzle reaches the
 * puzzle screen before every test. startRound taps the start area, expects state 3 and waits out
 * the countdown. cellOf finds where a number sits so tapNumber can press it. finishRound and
 * leaveGameOver chain these to complete a round and return to state 9.
 */
package com.weltara.touchsequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PlayTest {
    @Rule
    public TemporaryFolder saves = new TemporaryFolder();
    Phone phone;
    c_gamePlayObj play;

    @Before
    public void startPuzzle() {
        // Saves go to the rule's folder, which is new for each test.
        phone = new Phone(480, 720, saves.getRoot());
        phone.toPuzzles();
        play = bb_.g_gPlay;
    }

    void startRound() {
        phone.tap(320, 320);
        assertEquals(3, bb_gameContext.g_state);
        countdown();
    }

    void countdown() {
        // One step starts the countdown, then up to 200 frames are allowed for m_regressiva to
        // clear, and one more step runs past it.
        phone.steps(1);
        assertTrue(play.m_regressiva);
        phone.until(() -> !play.m_regressiva, 200);
        phone.steps(1);
    }

    /**
     * The virtual centre of the cell holding number n, in any layer.
     */
    float[] cellOf(int n) {
        // Layers 0 to g_idDificult are searched, so at difficulty 1 a number may sit in layer 0 or
        // 1; null means no layer holds it, as after it is tapped.
        for (int layer = 0; layer <= bb_gameContext.g_idDificult; layer++) {
            int[][] cells = play.m_itens.m_d[bb_gameContext.g_idDificult].m_c[layer].m_p[bb_gameContext.g_puzzleAtual].m_pos;
            for (int x = 0; x < 5; x++) {
                for (int y = 0; y < 5; y++) {
                    if (cells[x][y] == n) {
                        // The 5-wide grid is centred on x 320 and starts below the timer at 40 +
                        // timer height + 36; with 110-unit cells, column 0's centre x is 320 - 275
                        // + 55 = 100.
                        return new float[] {320 - play.m_width * 5 / 2 + play.m_width * x + play.m_width / 2, 40 + play.m_cronometro.p_Height() + 36 + play.m_height * y + play.m_height / 2};
                    }
                }
            }
        }
        return null;
    }

    void tapNumber(int n) {
        float[] cell = cellOf(n);
        phone.tap(cell[0], cell[1]);
    }

    void finishRound() {
        startRound();
        for (int n = 1; n <= play.m_maxNumero; n++) {
            tapNumber(n);
        }
        phone.steps(1);
        assertTrue(play.m_gameOver);
    }

    void leaveGameOver() {
        phone.steps(40);
        phone.tap(320, 480);
        assertEquals(9, bb_gameContext.g_state);
        phone.steps(30);
    }

    @Test
    public void countdownThenNumbersInOrderWithHintAndReset() {
        int sounds = phone.played().size();
        startRound();
        // Starting a round plays button.ogg twice; only sounds added since the count are checked.
        assertEquals(2, Collections.frequency(phone.played().subList(sounds, phone.played().size()), "button.ogg"));
        assertEquals("05:00:00", play.m_localPuzzleTimer);
        assertEquals(16, play.m_maxNumero);
        for (int n = 1; n <= 16; n++) {
            float[] cell = cellOf(n);
            // Reverses the layout (left edge 45, top 206, 110-unit cells) to get the grid index;
            // column 0's centre 100 gives (100 - 45) / 110 = 0.
            int x = (int) ((cell[0] - 45) / 110);
            int y = (int) ((cell[1] - 206) / 110);
            assertEquals(1, play.m_matriz.m_d[1].m_c[0].m_p[0].m_pos[x][y]);
        }
        // A tap out of order leaves m_numeroAtual at 0.
        tapNumber(3);
        assertEquals(0, play.m_numeroAtual);
        int vibrations = vibrate.m_vibrations.size();
        sounds = phone.played().size();
        float[] first = cellOf(1);
        tapNumber(1);
        assertEquals(1, play.m_numeroAtual);
        assertEquals(null, cellOf(1));
        assertEquals("beep18.ogg", phone.played().get(sounds));
        assertEquals(50, (int) vibrate.m_vibrations.get(vibrations));
        // A tapped number is cleared to 0 in its layer.
        assertEquals(0, play.m_itens.m_d[1].m_c[0].m_p[0].m_pos[(int) ((first[0] - 45) / 110)][(int) ((first[1] - 206) / 110)]);
        String clock = play.m_tempoAtual;
        phone.steps(60);
        assertNotEquals(clock, play.m_tempoAtual);
        // Right after a correct tap there is no blink; 80 more idle frames let the hint start
        // unless m_pisca is off.
        assertEquals(0, play.m_contPisca);
        phone.steps(80);
        assertTrue(play.m_contPisca > 0 || !play.m_pisca);
        tapNumber(2);
        assertEquals(2, play.m_numeroAtual);
        assertEquals(0, play.m_contPisca);
        phone.steps(15);
        phone.press(play.m_btReset);
        assertEquals(9, bb_gameContext.g_state);
    }

    @Test
    public void gameOverSavesRecordReportsTimeAndPaysCoins() {
        finishRound();
        phone.steps(1);
        int best = bb_gameContext.g_GetPuzzleTime(1);
        // The saved best is m_milliSecsActual minus 1.
        assertEquals(play.m_milliSecsActual - 1, best);
        assertTrue(play.m_isNewRecord);
        assertEquals(11, bb_gameContext.g_money);
        assertTrue(bb_gameContext.g_gameCentral.m_gameService.m_requests.contains("submit " + best + " to leaderboard-puzzle-1"));
        leaveGameOver();
        assertTrue(new c_FileManager().p_ReadData("game.txt").contains("\"money\":\"11\""));

        startRound();
        // Waiting 120 frames makes this round slower, so the record and the submitted score stay
        // at the first time while coins still rise by 1.
        phone.steps(120);
        for (int n = 1; n <= play.m_maxNumero; n++) {
            tapNumber(n);
        }
        phone.steps(2);
        assertFalse(play.m_isNewRecord);
        assertEquals(best, bb_gameContext.g_GetPuzzleTime(1));
        assertEquals(12, bb_gameContext.g_money);
        assertTrue(bb_gameContext.g_gameCentral.m_gameService.m_requests.contains("submit " + best + " to leaderboard-puzzle-1"));
    }

    @Test
    public void aRoundOfOneDigitNumbersEnds() {
        phone.tap(320, 320);
        // Difficulty is set after the tap but before the countdown, and the round then has 8
        // numbers.
        bb_gameContext.g_idDificult = 0;
        countdown();
        assertEquals(8, play.m_maxNumero);
        for (int n = 1; n <= 8; n++) {
            tapNumber(n);
        }
        phone.steps(1);
        assertTrue(play.m_gameOver);
    }

    @Test
    public void coinsAreCappedAt999() {
        // The round's payout would pass 999, and the total is held there.
        bb_gameContext.g_money = 995;
        finishRound();
        assertEquals(999, bb_gameContext.g_money);
    }

    @Test
    public void interstitialShowsOnPuzzleScreenAfterItsCountOfFinishedGames() {
        c_InterstitialCounter counter = bb_libEasyInterstitial.g_easyInterstitial.m_counter;
        int target = counter.m_counterTimes;
        // The target is 2 to 4 finished games; earlier rounds show no interstitial, the target
        // round shows one and resets m_counter to 0.
        assertTrue(target >= 2 && target <= 4);
        int shown = BBAdmob.GetAdmob().m_interstitials;
        for (int round = 1; round < target; round++) {
            finishRound();
            leaveGameOver();
        }
        assertEquals(shown, BBAdmob.GetAdmob().m_interstitials);
        finishRound();
        leaveGameOver();
        assertEquals(shown + 1, BBAdmob.GetAdmob().m_interstitials);
        assertEquals(0, counter.m_counter);
    }
}
