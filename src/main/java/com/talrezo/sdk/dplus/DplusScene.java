/*
 * Builds predefined page, user and search events on top of Dplus.track, each tagged with a scene
 * id from Dplus.getSceneID under $senario. Page events read the static pageMap: onPageStart clears
 * and seeds it, and the setPage methods fill it. onPageEnd sends the page view with its duration
 * and resets the page state. Collect, comment, like and share events copy pageMap without clearing
 * it. User setters write to userMap and also register each value with Dplus, so those fields go
 * with every later event, while signup and login copy userMap explicitly.
 */
package com.talrezo.sdk.dplus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class DplusScene {
    /**
     * Short codes passed to Dplus.track as event names; the constants after them are property keys
     * inside those events.
     */
    private static final String Event_User_Register = "$Su";
    private static final String Event_User_Login = "$Lg";
    private static final String Event_Page_View = "$Pv";
    private static final String Event_Comment = "$Pc";
    private static final String Event_Collect = "$Pb";
    private static final String Event_Like = "$Pl";
    private static final String Event_Share = "$Ps";
    private static final String Event_Search = "$Hs";
    private static final String Event_Search_Result = "$Lr";
    private static final String Event_Search_Click = "$Cr";

    private static final String User_Id = "$uid";
    private static final String User_Name = "$un";
    private static final String User_Email = "$em";
    private static final String User_Phone = "$ph";
    private static final String User_Type = "$at";
    private static final String User_Source = "$usc";

    private static final String Page_View_Id = "$id";
    private static final String Page_View_Title = "$ti";
    private static final String Page_View_Name = "$na";
    private static final String Page_View_Duration = "$pd";
    private static final String Page_View_Type = "$ty";
    private static final String Page_View_Word = "$tg";
    private static final String Page_View_Level = "$c";
    private static final String Page_View_Editor = "$ed";
    private static final String Page_View_Author = "$au";


    private static final String Search_ClickId = "$ci";
    private static final String Search_ClickTitle = "$ct";
    private static final String Search_number = "$rn";
    private static final String Search_key = "$kw";


    /**
     * Property key for the scene id; the three names after it select the scene passed to
     * getSceneID.
     */
    private static final String SceneNameId = "$senario";
    private static final String SceneNamePage = "Page";
    private static final String SceneNameUser = "User";
    private static final String SceneNameSearch = "Insearch";
    /**
     * Start time in milliseconds of the current page; 0 means no page is open.
     */
    private static long pageStart = 0l;

    private static HashMap pageMap = new HashMap();
    /**
     * Filled by the setUser methods and never cleared here, so values persist for every later
     * signup and login.
     */
    private static HashMap userMap = new HashMap();

    /**
     * Sends a page view only when a page was started and the clock has moved past its start. For
     * example, a start at 5000 and an end at 8200 give $pd 3200. Either way the page state is
     * reset, so a second call sends nothing.
     */
    public static void onPageEnd(String pageName, HashMap properties) {
        HashMap map = new HashMap();
        long time = System.currentTimeMillis();
        if((time-pageStart)>0&&pageStart>0) {
            map.put(Page_View_Duration, time - pageStart);
            if (properties != null) {
                map.putAll(properties);
            }
            // pageMap is copied after properties, so page fields override caller keys of the same
            // name.
            if (pageMap != null) {
                map.putAll(pageMap);
            }
            String k = Dplus.getSceneID(SceneNamePage);
            if(k!=null) {
                map.put(SceneNameId, k);
            }
            Dplus.track(Event_Page_View, map);
            pageMap.clear();
            pageStart = 0;
        }else{
            pageMap.clear();
            pageStart = 0;
        }
    }

    /**
     * Discards fields from any earlier page, so the setPage calls must come after this one.
     */
    public static void onPageStart(String pageName) {
        pageStart = System.currentTimeMillis();
        pageMap.clear();
        if(pageName!=null) {
            pageMap.put(Page_View_Name, pageName);
        }
    }

    public static void setPageAuthor(String author) {
        if(author!=null) {
            pageMap.put(Page_View_Author, author);
        }
    }

    /**
     * Splits a comma list into numbered keys starting at $c1. For example "news,sport" gives $c1
     * news and $c2 sport, and entries past the tenth are ignored. Higher levels from an earlier
     * longer list stay in pageMap.
     */
    public static void setPageCategory(String category) {
        if(category!=null&&category.length()>0) {
            List plist = Arrays.asList(category.split(","));
            // at most ten category levels, keyed $c1 .. $c10
            for(int i=1;i<(plist.size()+1)&&i<=10;i++){
                pageMap.put(Page_View_Level + i, plist.get(i-1));
            }
        }
    }

    public static void setPageEditor(String editor) {
        if(editor!=null) {
            pageMap.put(Page_View_Editor, editor);
        }

    }

    public static void setPageId(String id) {
        if(id!=null) {
            pageMap.put(Page_View_Id, id);
        }

    }

    public static void setPageName(String name) {
        if(name!=null) {

            pageMap.put(Page_View_Name, name);
        }

    }

    /**
     * Stores the pieces as a list under $tg; a null or empty string leaves earlier tags in place.
     */
    public static void setPageTags(String tags) {
        if(tags!=null&&tags.length()>0){
            String[] tagsarray = tags.split(",");
            ArrayList taglist = new ArrayList();
            for (int i = 0; i < tagsarray.length; i++) {
                taglist.add(tagsarray[i]);
            }

            pageMap.put(Page_View_Word, taglist );
        }

    }

    public static void setPageTitle(String title) {
        if(title!=null) {
            pageMap.put(Page_View_Title, title);
        }

    }

    public static void setPageType(String type) {
        if(type!=null) {
            pageMap.put(Page_View_Type, type);
        }
    }

    /**
     * Like each setUser method, this stores the value for signup and login events and also
     * registers it with Dplus, so it is sent with every tracked event.
     */
    public static void setUserEmail(String email) {
        if(email!=null) {
            userMap.put(User_Email, email);
            Dplus.registerProperty(User_Email, email);
        }
    }

    public static void setUserId(String userId) {
        if(userId!=null) {
            userMap.put(User_Id, userId);
            Dplus.registerProperty(User_Id, userId);
        }
    }

    public static void setUserName(String name) {
        if(name!=null) {
            userMap.put(User_Name, name);
            Dplus.registerProperty(User_Name, name);
        }
    }

    public static void setUserPhone(String phone) {
        if(phone!=null) {
            userMap.put(User_Phone, phone);

            Dplus.registerProperty(User_Phone, phone);
        }
    }

    public static void setUserSource(String source) {
        if(source!=null) {

            userMap.put(User_Source, source);

            Dplus.registerProperty(User_Source, source);
        }
    }

    public static void setUserType(String type) {
        if(type!=null) {

            userMap.put(User_Type, type);

            Dplus.registerProperty(User_Type, type);
        }
    }

    /**
     * props are copied first and pageMap after, so page fields win on key clashes. pageMap is not
     * cleared, so the same page fields go with each call until onPageStart or onPageEnd.
     */
    public static void trackCollect(HashMap props) {
        HashMap map = new HashMap();
        if(props!=null) {
            map.putAll(props);
        }
        if(pageMap!=null) {
            map.putAll(pageMap);
        }

        String k = Dplus.getSceneID(SceneNamePage);
        if(k!=null) {
            map.put(SceneNameId, k);
        }
        Dplus.track(Event_Collect, map);
    }

    /**
     * Same assembly as trackCollect, sent as the comment event.
     */
    public static void trackComment(HashMap props) {
        HashMap map = new HashMap();
        if(props!=null) {
            map.putAll(props);
        }
        if(pageMap!=null) {
            map.putAll(pageMap);
        }

        String k = Dplus.getSceneID(SceneNamePage);
        if(k!=null) {
            map.put(SceneNameId, k);
        }
        Dplus.track(Event_Comment, map);
    }

    /**
     * Same assembly as trackCollect, sent as the like event.
     */
    public static void trackLike(HashMap props) {
        HashMap map = new HashMap();
        if(props!=null) {
            map.putAll(props);
        }
        if(pageMap!=null) {
            map.putAll(pageMap);
        }

        String k = Dplus.getSceneID(SceneNamePage);
        if(k!=null) {
            map.put(SceneNameId, k);
        }
        Dplus.track(Event_Like, map);
    }

    /**
     * userMap is copied after props, so stored user fields override caller keys with the same
     * name.
     */
    public static void trackLogin(HashMap props) {
        HashMap map = new HashMap();
        if(props!=null) {
            map.putAll(props);
        }
        if(userMap!=null) {
               map.putAll(userMap);
        }
        String k = Dplus.getSceneID(SceneNameUser);
        if(k!=null) {
            map.put(SceneNameId, k);
        }
        Dplus.track(Event_User_Login, map);
    }

    /**
     * Nothing is sent when keyword is null; the keyword overrides any $kw key in props.
     */
    public static void trackSearch(String keyword, HashMap props) {
        HashMap map = new HashMap();
        if(props!=null) {
            map.putAll(props);
        }
        if(keyword!=null) {
            map.put(Search_key, keyword);
            String k = Dplus.getSceneID(SceneNameSearch);
            if(k!=null) {
                map.put(SceneNameId, k);
            }
            Dplus.track(Event_Search, map);
        }
    }

    /**
     * Sent even when both title and clickId are null; each non-null one overrides the same key in
     * props.
     */
    public static void trackSearchClick(String title, String clickId, HashMap props) {
        HashMap map = new HashMap();
        if(props!=null) {
            map.putAll(props);
        }
        if(clickId!=null) {

            map.put(Search_ClickId, clickId);
        }
        if(title!=null) {
            map.put(Search_ClickTitle, title);
        }
        String k = Dplus.getSceneID(SceneNameSearch);
        if(k!=null) {
            map.put(SceneNameId, k);
        }
        Dplus.track(Event_Search_Click, map);
    }

    /**
     * The count is stored as an Integer and overrides any $rn in props; it is sent even when zero
     * or negative.
     */
    public static void trackSearchResult(int resultCount, HashMap props) {
        HashMap map = new HashMap();
        if(props!=null) {
            map.putAll(props);
        }

        map.put(Search_number, resultCount);

        String k = Dplus.getSceneID(SceneNameSearch);
        if(k!=null) {
            map.put(SceneNameId, k);
        }
        Dplus.track(Event_Search_Result, map);
    }

    /**
     * Same assembly as trackCollect, sent as the share event.
     */
    public static void trackShare(HashMap props) {
        HashMap map = new HashMap();
        if (props != null) {
            map.putAll(props);
        }
        if (pageMap != null) {
            map.putAll(pageMap);
        }

         String k = Dplus.getSceneID(SceneNamePage);
         if(k!=null) {
             map.put(SceneNameId, k);
         }
        Dplus.track(Event_Share, map);
    }

    /**
     * Same assembly as trackLogin, sent as the registration event.
     */
    public static void trackSignup(HashMap props) {
        HashMap map = new HashMap();
        if(props!=null) {
            map.putAll(props);
        }

        if(userMap!=null) {

            map.putAll(userMap);
        }

        String k = Dplus.getSceneID(SceneNameUser);
        if(k!=null) {
            map.put(SceneNameId, k);
        }
        Dplus.track(Event_User_Register, map);
    }
    }
