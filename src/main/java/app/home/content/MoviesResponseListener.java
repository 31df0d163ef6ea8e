/*
 * Parses the movies response, a JSON array of categories each holding a movies array, into one tab
 * and one HeadingSection per category on the MoviesFragment. Tabs and sections are added in the
 * same order, which keeps each tab position equal to its category index for showCategory. The
 * first category is shown directly while parsing. The tab listener is attached only in the finally
 * block, after parsing, so it does not run while categories are still being built.
 */
package app.home.content;

import android.util.Log;
import android.view.View;

import app.hits.model.HeadingSection;
import app.hits.model.Movie;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoviesResponseListener implements com.android.volley.Response.Listener<String> {
    public final MoviesFragment fragment;

    public MoviesResponseListener(MoviesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        Log.d("JSONOBJSTC", response.toString());
        // Clearing tabs and resetting the lists lets a repeated response rebuild everything
        // instead of adding tabs after the old ones.
        fragment.tabLayout.removeAllTabs();
        fragment.movieList = new ArrayList<>();
        fragment.categories = new ArrayList<>();
        fragment.categoryMovies = new ArrayList<>();

        try {
            fragment.progressBar.setVisibility(View.GONE);
            fragment.tabLayout.setVisibility(View.VISIBLE);

            JSONArray categoriesJson = new JSONArray(response);
            for (int i = 0; i < categoriesJson.length(); i++) {
                // A new list per category, so movies added for the next category go into a
                // different list from the one just passed to HeadingSection.
                fragment.categoryMovies = new ArrayList<>();
                JSONObject categoryObject = categoriesJson.getJSONObject(i);
                String categoryName = categoryObject.getString("movies_category");
                TabLayout.Tab tab = fragment.tabLayout.newTab();
                tab.setText(categoryName);
                // The tab is added before its movies are read, so tab order follows array order;
                // for example, Drama then Comedy gives tabs 0 and 1.
                fragment.tabLayout.addTab(tab);
                JSONArray moviesJson = categoryObject.getJSONArray("movies");
                for (int j = 0; j < moviesJson.length(); j++) {
                    JSONObject movieObject = moviesJson.getJSONObject(j);
                    String movieId = movieObject.getString("hits_movies_id");
                    String movieTitle = movieObject.getString("hits_movies_title");
                    String movieDesc = movieObject.getString("hits_movies_description");
                    String movieImage = movieObject.getString("hits_movies_image");
                    String movieFileType = movieObject.getString("hits_movies_file_type");
                    String movieUrl = movieObject.getString("hits_movies_youtube_url");
                    String movieContinueWatching = movieObject.getString("hits_movies_continue_watching_time");
                    // Each movie carries its category name as well as its own fields.
                    Movie movie = new Movie(movieId, movieTitle, movieDesc, movieImage, movieFileType, movieUrl, categoryName, movieContinueWatching);
                    fragment.categoryMovies.add(movie);
                }
                HeadingSection headingSection = new HeadingSection(categoryName, fragment.categoryMovies);
                fragment.categories.add(headingSection);
                if (i == 0) {
                    // The tab listener is not attached yet, so selecting the first tab does not
                    // call showCategory; it is called directly to fill the list.
                    tab.select();
                    if (fragment.categories.size() > 0) {
                        fragment.showCategory(0);
                    }
                }
            }
        } catch (JSONException e) {
            fragment.progressBar.setVisibility(View.GONE);
        } finally {
            // the tab listener is attached whether or not parsing succeeded
            fragment.tabLayout.addOnTabSelectedListener(new CategoryTabListener(this));
        }
    }
}
