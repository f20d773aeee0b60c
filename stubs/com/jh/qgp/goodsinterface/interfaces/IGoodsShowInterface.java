// Stand-in for the com.jh platform's goods component interface, which a goods component implements.
package com.jh.qgp.goodsinterface.interfaces;

import android.content.Context;

public interface IGoodsShowInterface {
    void openShopHomePageActivity(Context context, String storeId, String storeName);
}
