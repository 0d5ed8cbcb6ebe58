/*
 * Receives tickets grouped as kotlin Pair entries of a String key and its TOTicketInfoV2 list.
 */
package com.zennetro.eima.iclass.view;

import com.zennetro.eima.data.TOTicketInfoV2;

import java.util.List;

import kotlin.Pair;

public interface ListTicketV2View extends IShowDialog{
    void initList(List<Pair<String, List<TOTicketInfoV2>>> lst);

    void moveToTicketInfoPage();
}
