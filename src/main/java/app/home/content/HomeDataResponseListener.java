/*
 * Parses the home screen's JSON response, an array of sections read by position, into the lists
 * that HomeFragment owns, then publishes them as one feed entry. Section 0 fills the slider list,
 * section 1 the language list, section 3 the favourites group, and every other section from index
 * 2 onward is dispatched on its category_type to build a heading group or channel videos. Each
 * group section installs a fresh group-video list through setGroupVideos before filling it, so
 * each HeadingGroup keeps its own list. The finally block always appends a ListingResult and
 * refreshes the adapter, even when parsing stopped part way.
 */
package app.home.content;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.hits.model.HeadingGroup;
import app.hits.model.ListingResult;
import app.hits.model.ChannelVideo;
import app.hits.model.SliderItem;
import app.hits.model.Language;
import app.hits.model.VideoEntry;

import vallabex.world.com.activity.home.fragment.HomeFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeDataResponseListener implements com.android.volley.Response.Listener<String> {
    public final HomeFragment fragment;

    public HomeDataResponseListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onResponse(String response) {
        Log.d("JSONOBJSTC", response.toString());
        try {
            int i;
            int j;
            // The body must be a top-level JSON array; anything else throws here, before the
            // progress bar is hidden, and control goes straight to the catch and finally blocks.
            JSONArray sections = new JSONArray(response);
            this.fragment.progressBar.setVisibility(View.GONE);
            // Sections are told apart only by index, not by a key: in a five-element response,
            // index 0 is sliders, 1 is languages, 2 and 4 are category sections and 3 is
            // favourites.
            for (i = 0; i < sections.length(); i++) {
                JSONObject section = sections.getJSONObject(i);
                if (i == 0) {
                    JSONArray sliders = section.getJSONArray("sliders");
                    for (j = 0; j < sliders.length(); j++) {
                        JSONObject slider = sliders.getJSONObject(j);

                        String slider_image_url = slider.getString("slider_image_url");
                        String slider_video_url = slider.getString("slider_video_url");
                        String slider_video_file_type = slider.getString("slider_video_file_type");

                        // Each slider gets id 0 and the fixed value "6" as its third argument;
                        // only the image URL, video URL and file type come from the JSON.
                        SliderItem sliderItem = new SliderItem(0, slider_video_file_type, "6", slider_image_url, slider_video_url);

                        // Appends to whatever the fragment's slider list already holds.
                        HomeFragment.getSliders(this.fragment).add(sliderItem);
                    }
                }
                if (i == 1) {
                    JSONArray languages = section.getJSONArray("language");
                    for (j = 0; j < languages.length(); j++) {
                        JSONObject language = languages.getJSONObject(j);
                        // The id arrives as a JSON string and is parsed to int; every argument
                        // besides id, name and image is passed as an empty string.
                        Language languageItem = new Language(Integer.parseInt(language.getString("hits_language_id")), language.getString("hits_language_name"), "", "", language.getString("hits_language_image"), "", "", "");
                        HomeFragment.getLanguages(this.fragment).add(languageItem);
                    }
                }
                if (i > 1) {
                    VideoEntry videoEntry;
                    if (i == 3) {
                        // A new list is installed before filling, so the My List group does not
                        // share entries with a group built from an earlier section.
                        HomeFragment.setGroupVideos(this.fragment, new ArrayList<>());
                        JSONArray favourites = section.getJSONArray("my_favourite_videos");
                        int count = 0;
                        for (j = 0; j < favourites.length(); j++) {
                            JSONObject favourite = favourites.getJSONObject(j);
                            String videoType = favourite.getString("hits_video_type");
                            // Type matching ignores case; entries that are neither movie nor serie
                            // are skipped and not counted.
                            if (videoType.equalsIgnoreCase("movie")) {
                                videoEntry = new VideoEntry(Integer.parseInt(favourite.getString("hits_video_id")), favourite.getString("hits_video_title"), videoType, favourite.getString("hits_video_file_type"), "", true, favourite.getString("hits_video_file"), favourite.getString("hits_video_description"), "my_list", favourite.getString("hits_category_id"), favourite.getString("hits_continue_watching_time"), this.fragment.defaultRating, favourite.getString("hits_video_image"), favourite.getString("hits_video_image"), 1, favourite.getString("hits_video_price"), favourite.getString("hits_video_paid"), "", "", "");
                                HomeFragment.getGroupVideos(this.fragment).add(videoEntry);
                                count++;
                            } else if (videoType.equalsIgnoreCase("serie")) {
                                // Series favourites take id, name and image from the hits_series_*
                                // keys and carry no file or description, with a fixed paid value
                                // of "1".
                                videoEntry = new VideoEntry(Integer.parseInt(favourite.getString("hits_series_id")), favourite.getString("hits_series_name"), videoType, "", "", true, "", "", "my_list", favourite.getString("hits_category_id"), "", this.fragment.defaultRating, favourite.getString("hits_series_image"), "", 1, "", "1", "", "", "");
                                HomeFragment.getGroupVideos(this.fragment).add(videoEntry);
                                count++;
                            }
                        }
                        // With no movie or serie entries no My List heading is added, though the
                        // emptied list stays the fragment's current group list.
                        if (count > 0) {
                            HeadingGroup headingGroup = new HeadingGroup("-1", "My List", HomeFragment.getGroupVideos(this.fragment), "list", "1");
                            HomeFragment.getHeadingGroups(this.fragment).add(headingGroup);
                        }
                    }
                    // Every section from index 2 except 3 must carry category_type; a missing key
                    // throws and ends parsing of all remaining sections.
                    if (i != 3) {
                        String categoryType = section.getString("category_type");
                        // This reset serves Continue Watching; Series and Videos reset again
                        // below, and a Channel section leaves this list empty.
                        HomeFragment.setGroupVideos(this.fragment, new ArrayList<>());
                        // Category types are compared ignoring case; a value matching none of the
                        // four branches adds nothing for that section.
                        if (categoryType.equalsIgnoreCase("Continue Watching")) {
                            JSONArray videos = section.getJSONArray("continue_watching_videos");
                            int count = 0;
                            for (j = 0; j < videos.length(); j++) {
                                JSONObject video = videos.getJSONObject(j);
                                // Continue-watching items are forced to type movie, tagged
                                // continue_watching, with price "0" and paid "1", keeping the
                                // resume point from hits_continue_watching_time.
                                videoEntry = new VideoEntry(Integer.parseInt(video.getString("hits_video_id")), video.getString("hits_video_title"), "movie", video.getString("hits_video_file_type"), "", true, video.getString("hits_video_file"), video.getString("hits_video_description"), "continue_watching", video.getString("hits_category_id"), video.getString("hits_continue_watching_time"), this.fragment.defaultRating, video.getString("hits_video_image"), video.getString("hits_video_image"), 1, "0", "1", "", "", "");
                                HomeFragment.getGroupVideos(this.fragment).add(videoEntry);
                                count++;
                            }
                            if (count > 0) {
                                // This heading gets the fixed id "0" and design "1", with the
                                // section's category_name as its title.
                                HeadingGroup headingGroup = new HeadingGroup("0", section.getString("category_name"), HomeFragment.getGroupVideos(this.fragment), categoryType, "1");
                                HomeFragment.getHeadingGroups(this.fragment).add(headingGroup);
                            }
                        }
                        // Channel videos go to the fragment's single channel list, which is not
                        // reset here, so videos from several Channel sections accumulate and no
                        // heading group is created for them.
                        if (categoryType.equalsIgnoreCase("Channel")) {
                            JSONArray channelVideos = section.getJSONArray("regional_channel_videos");
                            for (j = 0; j < channelVideos.length(); j++) {
                                JSONObject video = channelVideos.getJSONObject(j);
                                // Category name and id come from the enclosing section and are
                                // copied into each channel video.
                                ChannelVideo channelVideo = new ChannelVideo(Integer.parseInt(video.getString("hits_video_id")), video.getString("hits_video_title"), section.getString("category_name"), section.getString("category_id"), "", 0, 5, this.fragment.defaultRating, false, video.getString("hits_video_image"), "", 1, video.getString("hits_video_file_type"), video.getString("hits_video_file"), video.getString("hits_continue_watching_time"), video.getString("hits_video_paid"), video.getString("hits_video_price"), "", "", "");
                                HomeFragment.getChannelVideos(this.fragment).add(channelVideo);
                            }
                        }
                        if (categoryType.equalsIgnoreCase("Series")) {
                            HomeFragment.setGroupVideos(this.fragment, new ArrayList<>());
                            JSONArray seasons = section.getJSONArray("web_series_season");
                            int count = 0;
                            for (j = 0; j < seasons.length(); j++) {
                                JSONObject season = seasons.getJSONObject(j);
                                // Season rows become serie entries whose category id comes from
                                // the section and whose paid flag is the season's hits_video_paid.
                                videoEntry = new VideoEntry(Integer.parseInt(season.getString("hits_series_id")), season.getString("hits_series_name"), "serie", "", "", true, "", "", "", section.getString("category_id"), "", this.fragment.defaultRating, season.getString("hits_series_image"), season.getString("hits_series_image"), 1, "", season.getString("hits_video_paid"), "", "", "");
                                HomeFragment.getGroupVideos(this.fragment).add(videoEntry);
                                count++;
                            }
                            if (count > 0) {
                                // Unlike My List and Continue Watching, Series and Videos headings
                                // take their id and layout value from the section's category_id
                                // and category_design.
                                HeadingGroup headingGroup = new HeadingGroup(section.getString("category_id"), section.getString("category_name"), HomeFragment.getGroupVideos(this.fragment), categoryType, section.getString("category_design"));
                                HomeFragment.getHeadingGroups(this.fragment).add(headingGroup);
                            }
                        }
                        if (categoryType.equalsIgnoreCase("Videos")) {
                            HomeFragment.setGroupVideos(this.fragment, new ArrayList<>());
                            JSONArray videos = section.getJSONArray("hits_category_videos");
                            int count = 0;
                            for (j = 0; j < videos.length(); j++) {
                                JSONObject video = videos.getJSONObject(j);
                                // Category videos are typed movie with an empty source tag, and
                                // both image arguments receive the same hits_video_image.
                                videoEntry = new VideoEntry(Integer.parseInt(video.getString("hits_video_id")), video.getString("hits_video_title"), "movie", video.getString("hits_video_file_type"), "", true, video.getString("hits_video_file"), video.getString("hits_video_description"), "", section.getString("category_id"), video.getString("hits_continue_watching_time"), this.fragment.defaultRating, video.getString("hits_video_image"), video.getString("hits_video_image"), 1, video.getString("hits_video_price"), video.getString("hits_video_paid"), "", "", "");
                                HomeFragment.getGroupVideos(this.fragment).add(videoEntry);
                                count++;
                            }
                            if (count > 0) {
                                HeadingGroup headingGroup = new HeadingGroup(section.getString("category_id"), section.getString("category_name"), HomeFragment.getGroupVideos(this.fragment), categoryType, section.getString("category_design"));
                                HomeFragment.getHeadingGroups(this.fragment).add(headingGroup);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A JSON error in any item abandons all remaining sections; the user sees a short
            // toast while the finally block still publishes what was parsed.
            e.printStackTrace();
            Toast.makeText(fragment.getActivity(), "error 1", Toast.LENGTH_SHORT).show();
        } finally {
            // The feed entry is added with whatever was parsed, even after a failure.
            ListingResult feedEntry = new ListingResult(HomeFragment.getSliders(this.fragment), HomeFragment.getChannelVideos(this.fragment), HomeFragment.getLanguages(this.fragment), HomeFragment.getGroupVideos(this.fragment), HomeFragment.getHeadingGroups(this.fragment), 0);
            // The entry holds the fragment's lists, with whichever group list was set last passed
            // as the group videos.
            HomeFragment.getFeedItems(this.fragment).add(feedEntry);
            // A full refresh, so the adapter redraws including the newly appended feed entry.
            this.fragment.adapter.notifyDataSetChanged();
        }
    }
}
