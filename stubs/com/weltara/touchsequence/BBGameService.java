package com.weltara.touchsequence;

import java.util.ArrayList;

/**
 * Stand-in for the phone's game service (sign-in, leaderboards, achievements): nothing leaves the
 * machine. It keeps and prints each request; the network counts as available unless a test says
 * otherwise.
 */
class BBGameService {
    boolean m_networkAvailable = true;
    final ArrayList<String> m_requests = new ArrayList<String>();

    void Request(String request) {
        m_requests.add(request);
        System.out.println("[game service] " + request);
    }

    public void BeginUserSignIn() {
        Request("sign in");
    }

    public boolean IsNetworkAvailable() {
        return m_networkAvailable;
    }

    public void SubmitHighscore(String leaderboard, int score) {
        Request("submit " + score + " to " + leaderboard);
    }

    public void ShowLeaderBoard(String leaderboard) {
        Request("show leaderboard " + leaderboard);
    }

    public void IncrementAchievement(String achievement, int count) {
        Request("increment " + achievement + " by " + count);
    }

    public void ShowAchievements() {
        Request("show achievements");
    }
}
