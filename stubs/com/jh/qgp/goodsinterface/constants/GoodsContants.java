// Stand-in for the com.jh platform's goods component: the name it registers under.
package com.jh.qgp.goodsinterface.constants;

public class GoodsContants {
    public static final String QGPGOODSCOMPONENTNAME = "QGPGoods";
}
