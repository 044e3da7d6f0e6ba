/*
 * Drives the game through a Phone at 480 by 720 to check the puzzle carousel: swipes that step
 * between five puzzles and wrap, taps that start an open puzzle or buy a locked one, the score and
 * home buttons, and the unlock that a start on a new day grants. Tests that need a prepared save
 * write game.txt through c_FileManager before creating the Phone, because constructing a Phone
 * reads that save and rewrites it. Game state lives in static fields of bb_gameContext and bb_, so
 * every assertion sees what the most recent Phone left there.
 */
package com.weltara.touchsequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PuzzleScreenTest {
    /**
     * Formatted as yyyyMMdd, the same form the save's "data" field holds, so a save dated TODAY
     * never counts as a new day.
     */
    static final String TODAY = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
    @Rule
    public TemporaryFolder saves = new TemporaryFolder();

    Phone startWithSave(String date, int countLock, int money) {
        // The default "00011" leaves puzzles 0 to 2 open and locks 3 and 4.
        return startWithSave(date, countLock, money, "00011");
    }

    /** locks holds each puzzle's saved value in order: '0' open, '1' locked. */
    Phone startWithSave(String date, int countLock, int money, String locks) {
        // The property must be set before writing, so the save lands in the temporary folder that
        // the new Phone reads from.
        System.setProperty("touchsequence.saves", saves.getRoot().getPath());
        // Every value is written as a quoted string, e.g. date 20000101, countLock 0, money 150
        // and locks "00011" give
        // {"data":"20000101","countLock":"0","puzzleAtual":"0","money":"150","puzzle0":"0",…,"puzzle4":"1"}.
        String save = "{\"data\":\"" + date + "\",\"countLock\":\"" + countLock + "\",\"puzzleAtual\":\"0\",\"money\":\"" + money + "\"";
        for (int p = 0; p < locks.length(); p++) {
            save += ",\"puzzle" + p + "\":\"" + locks.charAt(p) + "\"";
        }
        new c_FileManager().p_WriteData("game.txt", save + "}");
        return new Phone(480, 720, saves.getRoot());
    }

    /**
     * Returns the save exactly as the game last wrote it, which is what the next start would load.
     */
    static String saved() {
        return new c_FileManager().p_ReadData("game.txt");
    }

    @Test
    public void swipesMoveBetweenPuzzlesAndWrapAround() {
        Phone phone = new Phone(480, 720, saves.getRoot());
        phone.toPuzzles();
        assertEquals("05:00:00", bb_gameContext.g_puzzleTimeScore[bb_gameContext.g_puzzleAtual]);
        // Dragging from x 500 to 200 moves forward one puzzle; the 40 steps let the slide settle
        // before g_puzzleAtual is read.
        phone.drag(500, 320, 200, 320);
        phone.steps(40);
        assertEquals(1, bb_gameContext.g_puzzleAtual);
        phone.drag(200, 320, 500, 320);
        phone.steps(40);
        // From puzzle 1, the first backward drag reaches 0 and the second wraps to the last, 4;
        // the following forward drag wraps from 4 back to 0.
        phone.drag(200, 320, 500, 320);
        phone.steps(40);
        assertEquals(4, bb_gameContext.g_puzzleAtual);
        phone.drag(500, 320, 200, 320);
        phone.steps(40);
        assertEquals(0, bb_gameContext.g_puzzleAtual);
    }

    @Test
    public void aSwipeOnBothAxesIsMeasuredOnItsLongerAxisAndEnds() {
        Phone phone = new Phone(480, 720, saves.getRoot());
        phone.toTitle();
        c_slides slide = bb_gameContext.g_slide;
        // With axis 2 the slide watches both axes; this drag is purely horizontal, so its longer
        // axis gives m_dir 300 (500 minus 200).
        slide.p_SetEixo(2);
        phone.drag(200, 300, 500, 300);
        assertEquals(300, slide.m_dir);
        assertTrue(slide.m_moved);
        phone.steps(40);
        // Once the slide has settled m_moved clears, so the later short tap registers as a click
        // rather than a move.
        assertFalse(slide.m_moved);
        phone.tap(320, 300);
        assertTrue(slide.m_clicked);
    }

    @Test
    public void tapOnUnlockedPuzzleStartsItAndSaves() {
        Phone phone = new Phone(480, 720, saves.getRoot());
        phone.toPuzzles();
        phone.drag(500, 320, 200, 320);
        phone.steps(40);
        // After one forward swipe, the centre tap hits puzzle 1: the game enters state 3 and saves
        // puzzleAtual 1.
        phone.tap(320, 320);
        assertEquals(3, bb_gameContext.g_state);
        assertTrue(saved().contains("\"puzzleAtual\":\"1\""));
    }

    Phone tapLastPuzzleWith(int money) {
        // Dated today, so no daily unlock fires; one backward swipe from puzzle 0 lands on the
        // locked puzzle 4 before the tap.
        Phone phone = startWithSave(TODAY, 0, money);
        phone.toPuzzles();
        phone.drag(200, 320, 500, 320);
        phone.steps(40);
        phone.tap(320, 320);
        return phone;
    }

    @Test
    public void tapOnLockedPuzzleBuysItWithEnoughCoinsOnly() {
        // With 150 coins the buy is refused, leaving money unchanged and puzzle 4 locked; with 250
        // it succeeds and leaves 50, so the price is 200.
        tapLastPuzzleWith(150);
        assertEquals(150, bb_gameContext.g_money);
        assertTrue(bb_.g_gCategoria.m_puzzleLock[4]);

        Phone phone = tapLastPuzzleWith(250);
        assertEquals(50, bb_gameContext.g_money);
        assertFalse(bb_.g_gCategoria.m_puzzleLock[4]);
        assertEquals("unlock.ogg", phone.played().get(phone.played().size() - 1));
        assertEquals(9, bb_gameContext.g_state);
        assertTrue(saved().contains("\"money\":\"50\""));
        assertTrue(saved().contains("\"puzzle4\":\"0\""));
    }

    @Test
    public void scoreShowsLeaderboardAndHomeReturnsToTitle() {
        Phone phone = new Phone(480, 720, saves.getRoot());
        phone.toPuzzles();
        phone.press(bb_.g_gCategoria.m_btScore);
        // The leaderboard request is only recorded after one step, not on the press itself.
        phone.steps(1);
        assertTrue(bb_gameContext.g_gameCentral.m_gameService.m_requests.contains("show leaderboard leaderboard-puzzle-1"));
        phone.steps(15);
        phone.press(bb_.g_gCategoria.m_btHome);
        assertEquals(2, bb_gameContext.g_state);
    }

    @Test
    public void secondStartOnAnotherDayUnlocksTheFirstLockedPuzzle() {
        // With an old date and countLock 0, this first start only raises countLock to 1 and keeps
        // the old date, so puzzle 3 stays locked.
        startWithSave("20000101", 0, 0);
        assertTrue(saved().contains("\"countLock\":\"1\""));
        assertTrue(saved().contains("\"data\":\"20000101\""));
        assertTrue(bb_.g_gCategoria.m_puzzleLock[3]);

        // This second start on a day other than the saved one opens the first locked puzzle, 3,
        // resets countLock to 0 and saves today's date.
        Phone phone = new Phone(480, 720, saves.getRoot());
        assertFalse(bb_.g_gCategoria.m_puzzleLock[3]);
        assertTrue(saved().contains("\"countLock\":\"0\""));
        assertTrue(saved().contains("\"data\":\"" + TODAY + "\""));
        assertTrue(saved().contains("\"puzzle3\":\"0\""));
        phone.toPuzzles();
        assertTrue(bb_.g_gCategoria.m_unLockPuzzle);
        int blink = bb_.g_gCategoria.m_pisca;
        phone.steps(1);
        // m_pisca moves by one per step; comparing modulo 31 keeps the check valid if the counter
        // wraps.
        assertEquals((blink + 1) % 31, bb_.g_gCategoria.m_pisca % 31);
        // Waits up to 40 steps for m_pisca 5, when the alert text is on screen; pixel (121, 36)
        // lies on its first letter.
        phone.until(() -> bb_.g_gCategoria.m_pisca == 5, 40);
        assertEquals("the alert's first letter is white", 0xffffff, phone.m_game.m_screen.getRGB(121, 36) & 0xffffff);
        phone.tap(320, 320);
        assertEquals(3, bb_gameContext.g_state);
        assertFalse(bb_.g_gCategoria.m_unLockPuzzle);
    }

    @Test
    public void dailyUnlockOpensOnlyALockedPuzzle() {
        // countLock 1 with an old date would grant an unlock, but with every puzzle open nothing
        // is unlocked, though the date is still updated.
        Phone phone = startWithSave("20000101", 1, 0, "00000");
        phone.toTitle();
        assertFalse(bb_.g_gCategoria.m_unLockPuzzle);
        assertTrue(saved().contains("\"data\":\"" + TODAY + "\""));

        // With only puzzle 3 locked, the unlock opens it and m_lastLock records 3.
        startWithSave("20000101", 1, 0, "00010");
        assertFalse(bb_.g_gCategoria.m_puzzleLock[3]);
        assertTrue(bb_.g_gCategoria.m_unLockPuzzle);
        assertEquals(3, bb_.g_gCategoria.m_lastLock);
        assertTrue(saved().contains("\"puzzle3\":\"0\""));
    }
}
