/*
 * Receives restaurant coach data as a HashMap from String keys to TORestoCoach.
 */
package com.zennetro.eima.iclass.view;

import com.zennetro.eima.data.container.TORestoCoach;

import java.util.HashMap;

public interface RestaurantView extends IShowDialog{
    void onSuccessGetRestaurantData(HashMap<String, TORestoCoach> result);

}
