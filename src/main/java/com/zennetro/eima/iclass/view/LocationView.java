/*
 * Location list refresh and click callbacks, without IShowDialog.
 */
package com.zennetro.eima.iclass.view;

import com.zennetro.eima.data.TOLocation;

import java.util.List;

public interface LocationView {
    void reInitLocationAdapter(List<TOLocation> list);

    void onLocationClicked(TOLocation tOLocation);
}
