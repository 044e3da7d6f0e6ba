/*
 * Holds four c_Camada layers built with the same x and y, giving 40 c_eixo and 200 c_Puzzle
 * objects in total.
 */
package com.weltara.touchsequence;

class c_Dados {
    c_Camada[] m_d = new c_Camada[4];

    public final c_Dados m_Dados_new(int x, int y) {
        for (int dd = 0; dd <= 3; dd++) {
            this.m_d[dd] = new c_Camada().m_Camada_new(x, y);
        }
        return this;
    }
}
