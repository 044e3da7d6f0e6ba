/*
 * Holds a two-dimensional int grid built by bb_data2.g_intArray from the two sizes, plus eleven
 * c_Record slots that only the two-argument constructor fills.
 */
package com.weltara.touchsequence;

//Class c_Puzzle
class c_Puzzle {

	int[][] m_pos = new int[0][];
	c_Record[] m_r = new c_Record[11];

	//Method c_Puzzle.new( x:Int, y:Int )
	public final c_Puzzle m_Puzzle_new(int t_x, int t_y) {
		m_pos = bb_data2.g_intArray(t_x, t_y);
		int t_i = 0;
		// Fills indices 0 to 10, all eleven slots of m_r; after m_Puzzle_new2 they stay null.
		while (t_i <= 10) {
			m_r[t_i] = new c_Record().m_Record_new();
			t_i += 1;
		}
		return this;
	}

	//Method c_Puzzle.new()
	public final c_Puzzle m_Puzzle_new2() {
		return this;
	}
}
