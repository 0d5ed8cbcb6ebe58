/*
 * Three callbacks that switch between a text ticket and a bitmap ticket, or set the text.
 */
package com.zennetro.eima.custom;

import android.graphics.Bitmap;

public interface ConnectPrinterListener {
    void switchToTextTicket();

    void switchToImageTicket(Bitmap bmp);

    void setPrintText(CharSequence cs);
}
