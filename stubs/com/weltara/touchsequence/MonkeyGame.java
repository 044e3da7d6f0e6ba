package com.weltara.touchsequence;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Stand-in for Monkey's Android target and the phone it runs on: the game loop and the device
 * (screen, touch, keys, clock and data folder). Run, it opens a Swing window whose size comes from
 * -Dtouchsequence.window (default 480x720); tests make it offscreen and step it frame by frame,
 * feeding touches and keys, with a clock that moves one frame per step. The mouse is touch 0, keys
 * keep Monkey's codes and Escape is the phone's back button.
 */
public class MonkeyGame {
    static MonkeyGame m_game;
    final int m_width;
    final int m_height;
    final boolean m_offscreen;
    final BufferedImage m_screen;
    final long m_startTime = System.currentTimeMillis();
    BBGameDelegate m_delegate;
    int m_updateRate = 60;
    double m_clock;
    boolean m_ended;
    String m_openedUrl = "";
    final boolean[] m_keyDown = new boolean[512];
    final int[] m_keyHit = new int[512];
    final boolean[] m_touchDown = new boolean[32];
    final int[] m_touchHit = new int[32];
    final float[] m_touchX = new float[32];
    final float[] m_touchY = new float[32];
    JFrame m_window;
    Timer m_timer;

    MonkeyGame(int width, int height, boolean offscreen) {
        m_width = width;
        m_height = height;
        m_offscreen = offscreen;
        m_screen = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    }

    static MonkeyGame Game() {
        return m_game;
    }

    /**
     * Makes a new device current, runs the program's init and main, then starts the app.
     */
    static MonkeyGame Start(int width, int height, boolean offscreen) {
        m_game = new MonkeyGame(width, height, offscreen);
        bb_.bbInit();
        bb_.bbMain();
        m_game.m_delegate.StartGame();
        return m_game;
    }

    void SetDelegate(BBGameDelegate delegate) {
        m_delegate = delegate;
    }

    void SetUpdateRate(int hertz) {
        m_updateRate = hertz;
        if (m_timer != null && hertz > 0) {
            m_timer.setDelay(1000 / hertz);
        }
    }

    int Millisecs() {
        return m_offscreen ? (int) m_clock : (int) (System.currentTimeMillis() - m_startTime);
    }

    /**
     * One frame: an update, then a render into the screen image.
     */
    void Step() {
        if (m_ended) {
            return;
        }
        m_delegate.UpdateGame();
        Arrays.fill(m_keyHit, 0);
        Arrays.fill(m_touchHit, 0);
        m_delegate.RenderGame();
        m_clock += 1000.0 / (m_updateRate > 0 ? m_updateRate : 60);
    }

    void Steps(int frames) {
        for (int i = 0; i < frames; i++) {
            Step();
        }
    }

    /**
     * Touch 0 at device pixel (x, y), down or released.
     */
    void Touch(float x, float y, boolean down) {
        m_touchX[0] = x;
        m_touchY[0] = y;
        if (down && !m_touchDown[0]) {
            m_touchHit[0]++;
        }
        m_touchDown[0] = down;
    }

    void Key(int key, boolean down) {
        if (down && !m_keyDown[key]) {
            m_keyHit[key]++;
            if (key == 27) {
                m_delegate.BackPressed();
            }
        }
        m_keyDown[key] = down;
    }

    void EndGame() {
        m_ended = true;
        System.out.println("[phone] the app ended");
        if (m_window != null) {
            System.exit(0);
        }
    }

    void OpenUrl(String url) {
        m_openedUrl = url;
        System.out.println("[phone] open url: " + url);
    }

    /**
     * monkey://data/X is the data folder on the classpath; other URLs and paths are read as they
     * are.
     */
    static InputStream OpenPath(String path) throws IOException {
        if (path.startsWith("monkey://data/")) {
            InputStream in = MonkeyGame.class.getResourceAsStream("/data/" + path.substring(14));
            if (in == null) {
                throw new FileNotFoundException(path);
            }
            return in;
        }
        if (path.contains("://")) {
            return new URL(path).openStream();
        }
        return new FileInputStream(path);
    }

    static String LoadString(String path) {
        try (InputStream in = OpenPath(path)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    void OpenWindow() {
        JPanel panel = new JPanel() {
            @Override
            protected void paintComponent(Graphics g) {
                g.drawImage(m_screen, 0, 0, null);
            }
        };
        panel.setPreferredSize(new Dimension(m_width, m_height));
        MouseAdapter mouse = new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                Touch(e.getX(), e.getY(), true);
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                Touch(e.getX(), e.getY(), true);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                Touch(e.getX(), e.getY(), false);
            }
        };
        panel.addMouseListener(mouse);
        panel.addMouseMotionListener(mouse);
        m_window = new JFrame("Touch Sequence");
        m_window.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                Key(KeyCode(e), true);
            }

            @Override
            public void keyReleased(KeyEvent e) {
                Key(KeyCode(e), false);
            }
        });
        m_window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        m_window.setResizable(false);
        m_window.add(panel);
        m_window.pack();
        m_window.setVisible(true);
        m_timer = new Timer(1000 / m_updateRate, e -> {
            Step();
            panel.repaint();
        });
        m_timer.start();
    }

    static int KeyCode(KeyEvent e) {
        return e.getKeyCode() == KeyEvent.VK_ENTER ? 13 : e.getKeyCode() & 511;
    }

    public static void main(String[] args) {
        String[] size = System.getProperty("touchsequence.window", "480x720").split("x");
        SwingUtilities.invokeLater(() -> Start(Integer.parseInt(size[0]), Integer.parseInt(size[1]), false).OpenWindow());
    }
}
