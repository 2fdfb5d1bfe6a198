/*
 * Holds the single Promotion instance, created when the class loads; the private constructor
 * prevents any other instance.
 */
package com.pelridex.union.sdk.promo;

import com.pelridex.union.sdk.Promotion;

public final class PromotionManager implements Promotion {

    private static final PromotionManager instance = new PromotionManager();

    private PromotionManager() {
    }

    public static PromotionManager getInstance() {
        return instance;
    }
}
