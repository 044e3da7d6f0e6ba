/*
 * Layer object: m_Camada_new fills 10 c_eixo slots and 50 c_Puzzle slots, each built with the same
 * x and y, while m_Camada_new2 leaves both arrays full of nulls.
 */
package com.weltara.touchsequence;

class c_Camada {
    c_eixo[] m_c = new c_eixo[10];
    c_Puzzle[] m_p = new c_Puzzle[50];

    public final c_Camada m_Camada_new(int x, int y) {
        for (int cc = 0; cc <= 9; cc++) {
            this.m_c[cc] = new c_eixo().m_eixo_new(x, y);
        }
        for (int pp = 0; pp <= 49; pp++) {
            this.m_p[pp] = new c_Puzzle().m_Puzzle_new(x, y);
        }
        return this;
    }

    public final c_Camada m_Camada_new2() {
        return this;
    }
}
