/*
 * Filters the create-lottery form's tags as the user types. Each change is handled 100 ms later on
 * the fragment's handler, which empties the tag view and tagMap, collects the tags whose name
 * contains the typed text into filteredTags, and renders them. filteredTags is the caller's list
 * and is rewritten on every non-empty query. An empty query renders the full stored tag list from
 * PreferenceHandler.
 */
package app.lottery.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.model.createLottery.TagDTO;

import java.util.HashSet;
import java.util.List;

public class TagSearchWatcher implements TextWatcher {

    public final CreateLotteryFragment fragment;
    public final List tags;
    public final List filteredTags;

    public TagSearchWatcher(CreateLotteryFragment fragment, List tags, List filteredTags) {
        this.fragment = fragment;
        this.tags = tags;
        this.filteredTags = filteredTags;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        fragment.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    fragment.tagView.removeAllTags();
                    fragment.tagMap.clear();

                    if (!TextUtils.isEmpty(editable.toString())) {
                        // Matches of an earlier query are dropped first. On a first start the
                        // tags are stored only after the form was bound, so they are read then.
                        filteredTags.clear();
                        for (TagDTO tagDTO : (List<TagDTO>) (tags != null ? tags : PreferenceHandler.getTags())) {
                            // Matching is a case-sensitive substring test on the tag name, so
                            // typing "ab" keeps a tag named "tab" but not one named "Abc".
                            if (tagDTO.getTagName().contains(editable.toString())) {
                                filteredTags.add(tagDTO);
                            }
                        }

                        // Copying through a HashSet drops entries that are equal by equals. The
                        // resulting order follows the set's hashing, not the original list.
                        HashSet hs = new HashSet(filteredTags);
                        filteredTags.clear();
                        filteredTags.addAll(hs);
                        fragment.renderTags(filteredTags);
                    } else {
                        fragment.renderTags(PreferenceHandler.getTags());
                    }
                } catch (Exception e) {
                    // Any exception during filtering falls back to rendering all stored tags.
                    fragment.renderTags(PreferenceHandler.getTags());
                }
            }
        }, 100);
    }
}
