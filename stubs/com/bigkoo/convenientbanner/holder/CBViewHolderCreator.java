/*
 * Stand-in for Bigkoo ConvenientBanner (com.bigkoo.convenientbanner), which no registry serves:
 * gives ConvenientBanner a new Holder for each page.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {

    Holder createHolder();
}
