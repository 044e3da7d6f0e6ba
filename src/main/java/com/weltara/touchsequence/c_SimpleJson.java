/*
 * Turns flat JSON-like text into one stored "key:value|key:value" string per qualifying line, then
 * answers lookups by line position and key. p_SetJsonString and p_Load2 both clear old entries
 * before p_Parse appends new ones, and p_GetValue2 reads that list. The parsing is textual rather
 * than real JSON: braces and quotes are stripped, then items are split on commas and keys on the
 * first colon.
 */
package com.weltara.touchsequence;

class c_SimpleJson {

	String m_jsonFileContent = "";
	c_List m_jsonData = new c_List().m_List_new();

	public final c_SimpleJson m_SimpleJson_new() {
		return this;
	}

	public final int p_Parse(boolean t_debug) {
		if (t_debug == true) bb_std_lang.print(m_jsonFileContent);
		String[] t_vectLines = bb_std_lang.split(m_jsonFileContent, "\n");
		for (int t_x = 0;t_x <= bb_std_lang.length(t_vectLines) - 1;t_x = t_x + 1) {
			// Lines of 15 characters or fewer are skipped, so a lone brace line adds no entry and
			// position 0 is the first longer line.
			if (t_vectLines[t_x].length() > 15) {
				// All braces and both quote kinds are deleted, so a comma inside a quoted value
				// still splits it into separate items.
				t_vectLines[t_x] = bb_std_lang.replace(t_vectLines[t_x], "{", "");
				t_vectLines[t_x] = bb_std_lang.replace(t_vectLines[t_x], "}", "");
				t_vectLines[t_x] = bb_std_lang.replace(t_vectLines[t_x], "\"", "");
				t_vectLines[t_x] = bb_std_lang.replace(t_vectLines[t_x] , "'", "");
				// Separar Json em Itens por [,]
				String[] t_vectClearItens = bb_std_lang.split(t_vectLines[t_x], ",");
				// Exibir itens
				if (t_debug == true) {
					for (int t_x2 = 0;t_x2 <= bb_std_lang.length(t_vectClearItens) - 1;t_x2 = t_x2 + 1) {
						bb_std_lang.print("  Item ->" + t_vectClearItens[t_x2]);
					}
				}
				String t_cleanItens = "";
				for (int t_y = 0;t_y <= bb_std_lang.length(t_vectClearItens) - 1;t_y = t_y + 1) {
					t_vectClearItens[t_y] = t_vectClearItens[t_y].trim();
					// Separar A esquerda dos :
					// The value is all that follows the first colon, and "" when there is none.
					String[] t_vectItemData = bb_std_lang.split(t_vectClearItens[t_y], ":");
					// Example: item "date : 01:02" is stored as "date:01:02", since the key is
					// trimmed and the rest after the first colon is kept.
					t_cleanItens = t_cleanItens + t_vectItemData[0].trim() + ":" + bb_std_lang.slice(t_vectClearItens[t_y], t_vectItemData[0].length() + 1).trim();
					if (t_y < bb_std_lang.length(t_vectClearItens) - 1) t_cleanItens = t_cleanItens + "|";
				}
				if (t_debug == true) bb_std_lang.print("Linha limpa e montada -> " + t_cleanItens);
				// Entries are appended in line order; this position is the t_idData later passed
				// to p_GetValue2.
				m_jsonData.p_AddLast(new c_JsonStorage().m_JsonStorage_new());
				m_jsonData.p_Last().m_lineData = t_cleanItens;
			}
		}
		return 0;
	}

	// =============================================================================
	// -- CARREGA ARQUIVO JSON
	// =============================================================================
	public final int p_Load2(String t_strPath) {
		p_clear();
		m_jsonFileContent = bb_app.g_LoadString(t_strPath);
		p_Parse(false);
		return 0;
	}

	// =============================================================================
	// -- RETORNA INDICE DO ULTIMO ITEM
	// =============================================================================
	public final int p_MaxItens() {
		// Gives -1 when no line was parsed.
		return m_jsonData.p_Count() - 1;
	}

	// =============================================================================
	// -- PEGA VALOR SOLICITADO PELO USUARIO
	// =============================================================================
	public final String p_GetValue2(int t_idData, String t_fieldName, boolean t_debug) {
		if (t_debug == true) {
			bb_std_lang.print("==   Dados que foram armazenados ====================");
			c_Enumerator2 t_debugEnumerator=m_jsonData.p_ObjectEnumerator();
			while (t_debugEnumerator.p_HasNext()) {
				c_JsonStorage t_data=t_debugEnumerator.p_NextObject();
				bb_std_lang.print(t_data.m_lineData);
			}
		}
		int t_item = 0;
		c_Enumerator2 t_enumerator=m_jsonData.p_ObjectEnumerator();
		while (t_enumerator.p_HasNext()) {
			c_JsonStorage t_data2=t_enumerator.p_NextObject();
			// Only the entry at position t_idData is searched; an index past the last entry falls
			// through to the empty result.
			if (t_item == t_idData) {
				String t_jsonTemp = t_data2.m_lineData;
				if (t_debug == true) bb_std_lang.print("Pegando item Valor da linha -> " + t_jsonTemp);
				String[] t_jsonSplited = bb_std_lang.split(t_jsonTemp, "|");
				for (int t_x = 0;t_x <= bb_std_lang.length(t_jsonSplited) - 1;t_x = t_x + 1) {
					String[] t_jsonItemSplited = bb_std_lang.split(t_jsonSplited[t_x], ":");
					// The first item with a matching key wins; its value runs past any later colon.
					if (t_jsonItemSplited[0].compareTo(t_fieldName) == 0) {
						return bb_std_lang.slice(t_jsonSplited[t_x], t_fieldName.length() + 1);
					}
				}
			}
			t_item += 1;
		}
		// An absent key and an empty value both yield "", so callers cannot tell them apart.
		return "";
	}

	public final int p_clear() {
		// Replacing the list is what keeps a second parse from adding to the entries of the first.
		m_jsonData = new c_List().m_List_new();
		return 0;
	}

	public final int p_SetJsonString(String t_strData) {
		p_clear();
		m_jsonFileContent = t_strData;
		p_Parse(false);
		return 0;
	}
}
