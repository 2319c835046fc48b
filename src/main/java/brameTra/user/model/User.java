/*
 * Plain data holder for one user's account, profile, identity-document and driver-document
 * details, kept in public fields with no logic of its own. Being Serializable lets an instance
 * travel inside an Intent or Bundle.
 */
package brameTra.user.model;

import java.io.Serializable;

public class User implements Serializable {

	public int id;
	public String userName;
	public String mobile;
	/**
	 * RegisterSubmitActivity.finishView fills only mobile and password when it returns a newly
	 * registered user; every other field keeps its Java default.
	 */
	public String password;
	public String createTime;
    public String nickname;
    public String avatar;
    public String avatarFullImage;
    public String carNum;
    public int sex;
    public String company;
    public String origin;

    public int accountType;
    public String idCardImage;
    public String idCardFullImage;
    public String idCardImageBack;
    public String idCardImageBackFull;
    public String temp_id_image;
    public String tempIdImageFull;
    
    public int level;

    public int ugid;//用户组
    
    /**
     * 司机信息
     */
    public String driverLicenseImage;
    public String driverLicenseViceImage;
    public String workCardImage;
    public String driverLicenseFullImage;
    public String driverLicenseBackFullImage;
    public String driverLicenseViceFullImage;
    public String driverLicenseViceBackFullImage;
    public String workCardImageFull;
    public String driverLicenseImageBack;
    public String driverLicenseViceImageBack;
    public String idCardNum;
    public String driverRecordImage;
    public String driverRecordImageFull;
    
    public int companyId;
    
    public String hxGroupId;
}
