/*
 * Describes a family doctor team: its identity and home community, member count, whether the user
 * follows it, the communities it serves, and its members grouped into eight role lists of Doctor.
 * It is Parcelable, so the whole team, members included, can be passed between screens, with each
 * member written and rebuilt through Doctor's own parcel code. The parcel constructor and
 * writeToParcel must agree on the order of all fifteen fields. The eight role lists must stay in
 * the same sequence in particular, because a swap would move doctors into the wrong role without
 * raising any error.
 */
package hx.resident.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FamilyDoctorTeam implements Parcelable {
    private int id;//团队id
    private String name;//团队名称
    private int communityId;//社区id
    private String community;//社区名称
    /**
     * Stored as given rather than counted from the role lists, so it can differ from their total
     * size.
     */
    private int count;//团队人数
    private boolean follow;//是否已关注
    private ArrayList<String> communities;//服务社区
    private ArrayList<Doctor> listFirst;//团队长
    private ArrayList<Doctor> listGoodAt;//专科医生
    private ArrayList<Doctor> listAssistant;//助理
    private ArrayList<Doctor> listNurse;//护士
    /**
     * These four lists, like the four above them, hold full Doctor objects rather than ids.
     */
    private ArrayList<Doctor> listGeneralIds;//全科医生
    private ArrayList<Doctor> listPublicIds;//公卫人员
    private ArrayList<Doctor> listPharmacistIds;//药师
    private ArrayList<Doctor> listInsuranceIds;//医保人员

    public FamilyDoctorTeam() {
    }

    protected FamilyDoctorTeam(Parcel in) {
        id = in.readInt();
        name = in.readString();
        communityId = in.readInt();
        community = in.readString();
        count = in.readInt();
        follow = in.readByte() != 0;
        // Reads the served communities as strings. A list that was written as null comes back null
        // until getCommunities replaces it.
        communities = in.createStringArrayList();
        // Role lists are read in this order: listFirst, listGoodAt, listAssistant, listNurse,
        // listGeneralIds, listPublicIds, listPharmacistIds, listInsuranceIds. writeToParcel must
        // match it.
        listFirst = in.createTypedArrayList(Doctor.CREATOR);
        listGoodAt = in.createTypedArrayList(Doctor.CREATOR);
        listAssistant = in.createTypedArrayList(Doctor.CREATOR);
        listNurse = in.createTypedArrayList(Doctor.CREATOR);
        listGeneralIds = in.createTypedArrayList(Doctor.CREATOR);
        listPublicIds = in.createTypedArrayList(Doctor.CREATOR);
        listPharmacistIds = in.createTypedArrayList(Doctor.CREATOR);
        listInsuranceIds = in.createTypedArrayList(Doctor.CREATOR);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public ArrayList<String> getCommunities() {
        if (communities == null) {
            communities = new ArrayList<>();
        }
        return communities;
    }

    public void setCommunities(ArrayList<String> communities) {
        this.communities = communities;
    }

    /**
     * Each role getter creates an empty list on first use and returns the stored instance, so
     * doctors added through it belong to this team. The matching setter may set null, which resets
     * the list on the next get.
     */
    public ArrayList<Doctor> getListFirst() {
        if (listFirst == null) {
            listFirst = new ArrayList<>();
        }
        return listFirst;
    }

    public void setListFirst(ArrayList<Doctor> listFirst) {
        this.listFirst = listFirst;
    }

    public ArrayList<Doctor> getListGoodAt() {
        if (listGoodAt == null) {
            listGoodAt = new ArrayList<>();
        }
        return listGoodAt;
    }

    public void setListGoodAt(ArrayList<Doctor> listGoodAt) {
        this.listGoodAt = listGoodAt;
    }

    public ArrayList<Doctor> getListAssistant() {
        if (listAssistant == null) {
            listAssistant = new ArrayList<>();
        }
        return listAssistant;
    }

    public void setListAssistant(ArrayList<Doctor> listAssistant) {
        this.listAssistant = listAssistant;
    }

    public ArrayList<Doctor> getListNurse() {
        if (listNurse == null) {
            listNurse = new ArrayList<>();
        }
        return listNurse;
    }

    public void setListNurse(ArrayList<Doctor> listNurse) {
        this.listNurse = listNurse;
    }

    public ArrayList<Doctor> getListGeneralIds() {
        if (listGeneralIds == null) {
            listGeneralIds = new ArrayList<>();
        }
        return listGeneralIds;
    }

    public void setListGeneralIds(ArrayList<Doctor> listGeneralIds) {
        this.listGeneralIds = listGeneralIds;
    }

    public ArrayList<Doctor> getListPublicIds() {
        if (listPublicIds == null) {
            listPublicIds = new ArrayList<>();
        }
        return listPublicIds;
    }

    public void setListPublicIds(ArrayList<Doctor> listPublicIds) {
        this.listPublicIds = listPublicIds;
    }

    public ArrayList<Doctor> getListPharmacistIds() {
        if (listPharmacistIds == null) {
            listPharmacistIds = new ArrayList<>();
        }
        return listPharmacistIds;
    }

    public void setListPharmacistIds(ArrayList<Doctor> listPharmacistIds) {
        this.listPharmacistIds = listPharmacistIds;
    }

    public ArrayList<Doctor> getListInsuranceIds() {
        if (listInsuranceIds == null) {
            listInsuranceIds = new ArrayList<>();
        }
        return listInsuranceIds;
    }

    public void setListInsuranceIds(ArrayList<Doctor> listInsuranceIds) {
        this.listInsuranceIds = listInsuranceIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(communityId);
        dest.writeString(community);
        dest.writeInt(count);
        // The follow flag travels as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (follow ? 1 : 0));
        dest.writeStringList(communities);
        // Each writeTypedList call writes the list length and then every Doctor through its
        // writeToParcel. For example, a team of two nurses adds a length of 2 followed by two
        // doctor records.
        dest.writeTypedList(listFirst);
        dest.writeTypedList(listGoodAt);
        dest.writeTypedList(listAssistant);
        dest.writeTypedList(listNurse);
        dest.writeTypedList(listGeneralIds);
        dest.writeTypedList(listPublicIds);
        dest.writeTypedList(listPharmacistIds);
        dest.writeTypedList(listInsuranceIds);
    }

    /**
     * Rebuilds teams for Parcel and Intent extras; newArray returns null slots for the caller to
     * fill.
     */
    public static final Creator<FamilyDoctorTeam> CREATOR = new Creator<FamilyDoctorTeam>() {
        @Override
        public FamilyDoctorTeam createFromParcel(Parcel in) {
            return new FamilyDoctorTeam(in);
        }

        @Override
        public FamilyDoctorTeam[] newArray(int size) {
            return new FamilyDoctorTeam[size];
        }
    };
}
