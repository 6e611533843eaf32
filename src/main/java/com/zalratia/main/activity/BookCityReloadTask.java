/*
 * Posted runnable that makes BookCityActivity fetch its data again when run.
 */
package com.zalratia.main.activity;

final class BookCityReloadTask implements Runnable {
    private BookCityActivity activity;

    BookCityReloadTask(BookCityActivity bookCityActivity) {
        this.activity = bookCityActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.fetchData();
    }
}
