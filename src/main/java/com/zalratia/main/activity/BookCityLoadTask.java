/*
 * Background loader for the book-list screen. Depending on BookCityActivity.bookType, it fetches a
 * page of programs either by category name or by keyword search, stores them in the shared
 * settings lists and updates the static paging counters. A non-empty list means the next page is
 * appended; a null or empty list means paging starts over at page 1. Any exception is swallowed,
 * and message 264 is then sent to the activity's handler2 whether or not the load worked.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.AppState;
import com.zalratia.main.api.Chapter;
import com.zalratia.main.api.NamedToken;
import com.zalratia.main.b.AudioStoreClient;

final class BookCityLoadTask
  implements Runnable
{
  private BookCityActivity activity;

  BookCityLoadTask(BookCityActivity paramBookCityActivity)
  {
    this.activity = paramBookCityActivity;
  }

  public final void run()
  {
    // Looper.prepare() attaches a Looper to the current thread and throws if the thread already
    // has one, so each run needs a fresh thread; that throw happens outside the try, so no message
    // would be sent.
    Looper.prepare();
    try
    {
      // A bookType other than "category" or "keywords" skips all loading and only sends the
      // message.
      if (BookCityActivity.bookType.equals("category"))
      {
        // The category is chosen by settings.selectedIndex, and its name is the query key passed
        // to fetchProgramList.
        NamedToken localNamedToken = (NamedToken)MyApp.getInstance().settings.categories.get(MyApp.getInstance().settings.selectedIndex);
        if ((MyApp.getInstance().settings.categoryBooks != null) && (MyApp.getInstance().settings.categoryBooks.size() > 0))
        {
          // load the next page, if any
          if (BookCityActivity.currentPage < BookCityActivity.pageCount)
          {
            // Page 2 of 5 asks for page 3. The page number is raised only once the page's books
            // were added, so a failed request asks for the same page again; the response's summary
            // then overwrites currentPage.
            Chapter localChapter2 = AudioStoreClient.fetchProgramList(localNamedToken.getName(), new StringBuilder(String.valueOf(1 + BookCityActivity.currentPage)).toString(), new StringBuilder(String.valueOf(AppState.pageSize)).toString());
            // addAll grows the existing settings list in place, so earlier pages stay ahead of the
            // new ones.
            MyApp.getInstance().settings.categoryBooks.addAll(localChapter2.pages);
            BookCityActivity.currentPage = (1 + BookCityActivity.currentPage);
            // The response Chapter reuses its fields: url holds the total page count and summary
            // the current page, each parsed as an integer; a non-numeric value throws and is
            // swallowed below.
            BookCityActivity.pageCount = Integer.parseInt(localChapter2.url);
            BookCityActivity.currentPage = Integer.parseInt(localChapter2.summary);
          }
        }
        else
        {
          // For a null or empty list, both counters reset to 1 so the request asks for page 1, and
          // the result replaces the list reference instead of being appended.
          BookCityActivity.currentPage = 1;
          BookCityActivity.pageCount = 1;
          Chapter localChapter1 = AudioStoreClient.fetchProgramList(localNamedToken.getName(), new StringBuilder(String.valueOf(BookCityActivity.currentPage)).toString(), new StringBuilder(String.valueOf(AppState.pageSize)).toString());
          MyApp.getInstance().settings.categoryBooks = localChapter1.pages;
          BookCityActivity.pageCount = Integer.parseInt(localChapter1.url);
          BookCityActivity.currentPage = Integer.parseInt(localChapter1.summary);
        }
      }
      else if (BookCityActivity.bookType.equals("keywords"))
      {
        // This uses the same two-branch scheme as the category case, but searchPrograms takes the
        // keyword and searchType.
        if ((MyApp.getInstance().settings.keywordBooks != null) && (MyApp.getInstance().settings.keywordBooks.size() > 0))
        {
          // load the next page, if any
          if (BookCityActivity.currentPage < BookCityActivity.pageCount)
          {
            Chapter localChapter4 = AudioStoreClient.searchPrograms(BookCityActivity.keyword, new StringBuilder(String.valueOf(1 + BookCityActivity.currentPage)).toString(), new StringBuilder(String.valueOf(AppState.pageSize)).toString(), BookCityActivity.searchType);
            MyApp.getInstance().settings.keywordBooks.addAll(localChapter4.pages);
            BookCityActivity.currentPage = (1 + BookCityActivity.currentPage);
            BookCityActivity.pageCount = Integer.parseInt(localChapter4.url);
            BookCityActivity.currentPage = Integer.parseInt(localChapter4.summary);
          }
        }
        else
        {
          BookCityActivity.currentPage = 1;
          BookCityActivity.pageCount = 1;
          Chapter localChapter3 = AudioStoreClient.searchPrograms(BookCityActivity.keyword, new StringBuilder(String.valueOf(BookCityActivity.currentPage)).toString(), new StringBuilder(String.valueOf(AppState.pageSize)).toString(), BookCityActivity.searchType);
          MyApp.getInstance().settings.keywordBooks = localChapter3.pages;
          BookCityActivity.pageCount = Integer.parseInt(localChapter3.url);
          BookCityActivity.currentPage = Integer.parseInt(localChapter3.summary);
        }
      }
    }
    catch (Exception localException)
    {
    }
    // The message carries no success flag, so the handler only sees the outcome through the shared
    // lists and counters.
    Message localMessage = new Message();
    localMessage.what = 264;
    this.activity.handler2.sendMessage(localMessage);
  }
}
