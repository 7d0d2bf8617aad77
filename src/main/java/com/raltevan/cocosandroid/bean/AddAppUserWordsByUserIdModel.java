/*
 * Gson model of the word-batch answer: a status, then data holding the batch number and its words.
 * Each word carries its text, translation, phonetic mark, structure, explanation, example and
 * example translation, plus the candidate options. Gson fills the fields by reflection, so each
 * field name must match its JSON key. There are no setters.
 */
package com.raltevan.cocosandroid.bean;

import java.util.List;

/**
 * One batch of quiz words from app/words/addAppUserWordsByUserId.
 */
public class AddAppUserWordsByUserIdModel {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Filled from the JSON key piCiNum. Renaming the field would leave it at 0.
         */
        private int piCiNum;
        private List<WordsBean> words;

        public int getPiCiNum() {
            return piCiNum;
        }

        public List<WordsBean> getWords() {
            return words;
        }

        public static class WordsBean {
            private int id;
            private String word;
            private String translation;
            private String soundmark;
            private String structure;
            private String explain;
            private String example;
            /**
             * The snake_case name mirrors the JSON key. Under any other name Gson would leave it
             * null.
             */
            private String example_translation;
            /**
             * The four candidate words, the right one among them.
             */
            private List<ListBean> list;

            public int getId() {
                return id;
            }

            public String getWord() {
                return word;
            }

            public String getTranslation() {
                return translation;
            }

            public String getSoundmark() {
                return soundmark;
            }

            public String getStructure() {
                return structure;
            }

            public String getExplain() {
                return explain;
            }

            public String getExample() {
                return example;
            }

            public String getExample_translation() {
                return example_translation;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * One candidate option, holding only the word text.
             */
            public static class ListBean {
                private String word;

                public String getWord() {
                    return word;
                }
            }
        }
    }
}
