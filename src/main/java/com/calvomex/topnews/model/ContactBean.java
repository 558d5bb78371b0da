package com.calvomex.topnews.model;

/**
 * Request bean that UserConfig.BuidParam(ContactBean) encrypts; nothing in the code fills it yet.
 */
public class ContactBean {
}
