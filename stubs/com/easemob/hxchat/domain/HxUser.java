// Stand-in for the EaseMob demo UI library's com.easemob.hxchat.domain.HxUser: a chat contact.
package com.easemob.hxchat.domain;

public class HxUser {
    String username;
    String nick;
    String header;
    String avatar;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
