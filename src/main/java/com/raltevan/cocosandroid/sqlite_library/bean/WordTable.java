/*
 * LitePal-mapped word row, also Serializable so a whole word can travel as an Intent or Bundle
 * extra. It holds the word text, its type fields, meaning, phonetic mark, structure, explanation,
 * translation and example pair. It also holds the study state: the study date, the studied,
 * collected and easy flags, and the error count.
 */
package com.raltevan.cocosandroid.sqlite_library.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class WordTable extends LitePalSupport implements Serializable {
    /**
     * A fixed serial version, so the serialized form's version does not change each time the class
     * is edited.
     */
    private static final long serialVersionUID = 1L;

    private int id;
    private String word;
    private String type;
    /**
     * type1, type3, type4 and rootVariant have only setters. They are stored with the row but not
     * read back through this class.
     */
    private String type1;
    private String type2;
    private String type3;
    private String type4;
    private String rootVariant;
    private String meaning;
    private String soundMark;
    private String structure;
    private String explain;
    private String translation;
    private String example;
    private String exampleTranslation;
    /**
     * wordLevel also has only a setter.
     */
    private String wordLevel;
    private String studyDate;
    /**
     * LitePal maps the fields themselves, so these columns keep their "is" prefix, while the
     * accessors are named isStudy/setStudy and so on.
     */
    private boolean isStudy;
    private boolean isCollect;
    private boolean isEasy;
    /**
     * A new row starts with errorCount 0 and every flag false, Java's defaults.
     */
    private int errorCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType1(String type1) {
        this.type1 = type1;
    }

    public String getType2() {
        return type2;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }

    public void setType3(String type3) {
        this.type3 = type3;
    }

    public void setType4(String type4) {
        this.type4 = type4;
    }

    public void setRootVariant(String rootVariant) {
        this.rootVariant = rootVariant;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public String getSoundMark() {
        return soundMark;
    }

    public void setSoundMark(String soundMark) {
        this.soundMark = soundMark;
    }

    public String getStructure() {
        return structure;
    }

    public void setStructure(String structure) {
        this.structure = structure;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public String getExample() {
        return example;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public String getExampleTranslation() {
        return exampleTranslation;
    }

    public void setExampleTranslation(String exampleTranslation) {
        this.exampleTranslation = exampleTranslation;
    }

    public void setWordLevel(String wordLevel) {
        this.wordLevel = wordLevel;
    }

    public String getStudyDate() {
        return studyDate;
    }

    public void setStudyDate(String studyDate) {
        this.studyDate = studyDate;
    }

    public boolean isStudy() {
        return isStudy;
    }

    public void setStudy(boolean isStudy) {
        this.isStudy = isStudy;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public boolean isEasy() {
        return isEasy;
    }

    public void setEasy(boolean isEasy) {
        this.isEasy = isEasy;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }
}
