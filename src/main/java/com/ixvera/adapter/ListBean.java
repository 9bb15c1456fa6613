package com.ixvera.adapter;

import java.util.List;

/**
 * One page of a paged server list: {@code {"records":[...],"total":N,"size":10,"current":1,"pages":M}}.
 */
public class ListBean<T> {

    /** The items of this page. */
    private List<T> records;
    /** Items on all pages together. */
    private int total;
    /** Page size asked for. */
    private int size;
    /** This page's number, from 1. */
    private int current;
    /** Number of pages. */
    private int pages;

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
