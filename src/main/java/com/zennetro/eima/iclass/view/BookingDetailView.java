package com.zennetro.eima.iclass.view;

import java.util.List;

/**
 * Fills the booking table and navigates to the detail page.
 */
public interface BookingDetailView extends IShowDialog{
    void initTable(List models);

    void goToDetailPage();
}
