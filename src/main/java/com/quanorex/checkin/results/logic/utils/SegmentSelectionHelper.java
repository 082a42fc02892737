/*
 * Computes the next set of selected check-in segments when one segment is ticked or unticked,
 * working against the ordered list of all segments. Selecting a segment also selects every earlier
 * segment whose check-in is open. Unselecting a checkable segment drops it together with every
 * later segment. A check-in group of segment ids is then applied as all or nothing. Both paths
 * copy into a new HashSet, so the caller's previous set is only read;
 * shouldShowEarlyChekinDeselectAlert compares the before and after sets to decide on a warning.
 */
package com.quanorex.checkin.results.logic.utils;

import com.quanorex.checkin.models.CheckinSegment;
import com.quanorex.core.utils.Lists;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class SegmentSelectionHelper{

    @Inject public SegmentSelectionHelper() {
    }

    /**
     * Dispatches on checked, where seg is the id of the segment that was toggled.
     */
    public Set<CheckinSegment> getSelectedSegments(List<CheckinSegment> allSegments,
            List<String> segmentsInGroup, Set<CheckinSegment> previouslySelectedSegments, String seg,
            boolean checked) {
        if (checked) {
            return getSelectedSegmentsAfterSelect(allSegments, segmentsInGroup, previouslySelectedSegments, seg);
        } else {
            return getSelectedSegmentsAfterUnselect(allSegments, segmentsInGroup, previouslySelectedSegments, seg);
        }
    }

    private Set<CheckinSegment> getSelectedSegmentsAfterUnselect(List<CheckinSegment> allSegments,
            List<String> segmentsInGroup, Set<CheckinSegment> previouslySelectedSegments,
            String selectedSegmentId) {
        HashSet<CheckinSegment> selectedSegments = new HashSet<>();
        selectedSegments.addAll(previouslySelectedSegments);
        CheckinSegment selectedSegment = Lists.find(allSegments, (s) -> s.getId().equals(selectedSegmentId));
        selectedSegments.remove(selectedSegment);
        int selectedSegmentIndex = Lists.indexOf(allSegments, (s) -> s.getId().equals(selectedSegmentId));
        // Only a checkable segment cascades. With A, B and C all selected, unticking a checkable B
        // removes B and then indices 1 to 2, leaving {A}. A non-checkable B leaves {A, C}.
        if(selectedSegment.isCheckable()){
            for(int i = selectedSegmentIndex; i < allSegments.size(); i++){
                selectedSegments.remove(allSegments.get(i));
            }
        }

        return removeSegmentsInGroup(allSegments, segmentsInGroup, selectedSegments);
    }

    private HashSet<CheckinSegment> removeSegmentsInGroup(List<CheckinSegment> allSegments,
            List<String> segmentsInGroup,
            HashSet<CheckinSegment> selectedSegments) {
        // If any still-selected segment is in the group, the whole group is removed, so after an
        // unselect no group member stays selected.
        if(segmentsInGroup!=null && segmentsInGroup.size()>0 && Lists.any(selectedSegments, s -> segmentsInGroup.contains(s.getId()))){
            selectedSegments.removeAll(Lists.map(segmentsInGroup, (id) -> Lists.find(allSegments, (s)-> s.getId().equals(id))));
        }
        return selectedSegments;
    }

    private Set<CheckinSegment> getSelectedSegmentsAfterSelect(List<CheckinSegment> allSegments, List<String> segmentsInGroup, Set<CheckinSegment> previouslySelectedSegments, String selectedSegmentId){
        HashSet<CheckinSegment> selectedSegments = new HashSet<>();
        selectedSegments.addAll(previouslySelectedSegments);

        int selectedSegmentIndex = Lists.indexOf(allSegments, (s) -> s.getId().equals(selectedSegmentId));
        // The toggled segment is added even if its check-in is closed; the loop below adds only
        // segments that are open.
        selectedSegments.add(Lists.find(allSegments, (s) -> s.getId().equals(selectedSegmentId)));

        // Walks back from the toggled index to the first segment. Selecting C in [A, B, C] with A
        // and B open yields {A, B, C}; with only B open it yields {B, C}.
        for(int i = selectedSegmentIndex; i>=0; i--){
            CheckinSegment segment = allSegments.get(i);
            if(segment.isCheckinOpen()) {
                selectedSegments.add(segment);
            }
        }

        return addSegmentsInGroup(allSegments, segmentsInGroup, selectedSegments);
    }

    /**
     * Mirrors removeSegmentsInGroup: one selected group member pulls in every segment id in the
     * group. It mutates the set passed in and returns that same set.
     */
    private Set<CheckinSegment> addSegmentsInGroup(List<CheckinSegment> allSegments,
            List<String> segmentsInGroup, Set<CheckinSegment> selectedSegments) {
        if(segmentsInGroup!=null && segmentsInGroup.size()>0 && Lists.any(selectedSegments, s -> segmentsInGroup.contains(s.getId()))){
            selectedSegments.addAll(Lists.map(segmentsInGroup, (id) -> Lists.find(allSegments, (s)-> s.getId().equals(id))));
        }
        return selectedSegments;
    }

    /**
     * Returns true only when unselecting, every segment belongs to the check-in group, more than
     * one segment was dropped, and the toggled id is in the group. Example: with a group of three
     * all selected, unticking one empties the set through group removal, and 3 - 0 = 3 > 1 gives
     * true.
     */
    public Boolean shouldShowEarlyChekinDeselectAlert(List<CheckinSegment> allSegments,
            List<String> segmentsIdInChekinGroup,
            Set<CheckinSegment> previouslySelectedSegments,
            Set<CheckinSegment> selectedSegments,
            String selectedSegment,
            boolean selected) {
        // The null check inside allSegmentsInChekinGroup runs first, so the find below never
        // receives a null id list.
        if (!selected &&
                allSegmentsInChekinGroup(allSegments, segmentsIdInChekinGroup)
                && previouslySelectedSegments.size() - selectedSegments.size() > 1
                && Lists.find(segmentsIdInChekinGroup, s -> s.equals(selectedSegment)) != null) {
            return true;
        } else {
            return false;
        }
    }

    private boolean allSegmentsInChekinGroup(List<CheckinSegment> allSegments, List<String> segmentsIdInChekinGroup) {
        // Counts the segment ids found in the group and compares that count with the number of
        // segments. With a non-null group and no segments, 0 == 0 gives true.
        return segmentsIdInChekinGroup != null && Lists.filter(Lists.map(allSegments, s -> s.getId()), s -> segmentsIdInChekinGroup.contains(s)).size() == allSegments.size();
    }
}
