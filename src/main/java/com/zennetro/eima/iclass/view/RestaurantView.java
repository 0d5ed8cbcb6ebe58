package com.zennetro.eima.iclass.view;

import java.util.HashMap;

/**
 * The result arrives as a raw HashMap.
 */
public interface RestaurantView extends IShowDialog{
    void onSuccessGetRestaurantData(HashMap result);

}
