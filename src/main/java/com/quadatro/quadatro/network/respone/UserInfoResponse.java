/*
 * Holds a user's id, name, nickname, phone, email and avatar as plain fields with getters and
 * setters, and nothing else. The avatar is a nested object that carries only a URL string. No
 * value is checked or converted on the way in or out.
 */
package com.quadatro.quadatro.network.respone;

public class UserInfoResponse {
    private int id;
    private String name;
    private String nickname;
    private String phone;
    private String email;
    /**
     * Null until setAvatar is called, so callers reading getAvatar().getNormal_url() need the
     * avatar to have been set first.
     */
    private AvatarBean avatar;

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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public AvatarBean getAvatar() {
        return avatar;
    }

    public void setAvatar(AvatarBean avatar) {
        this.avatar = avatar;
    }

    /**
     * Static, so it can be created on its own without a UserInfoResponse around it.
     */
    public static class AvatarBean {
        private String normal_url;

        public String getNormal_url() {
            return normal_url;
        }

        public void setNormal_url(String normal_url) {
            this.normal_url = normal_url;
        }
    }
}
