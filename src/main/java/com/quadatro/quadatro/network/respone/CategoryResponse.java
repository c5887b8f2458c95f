/*
 * Models a taxon tree with exactly three levels. The top list holds TaxonsBeanXX entries, each
 * with TaxonsBeanX children, each with TaxonsBean leaves that carry only an id and a name. When
 * read with Gson, nesting deeper than that has no field to land in and is dropped.
 */
package com.quadatro.quadatro.network.respone;

import java.util.List;

public class CategoryResponse {
    /**
     * For a body like {"taxons":[{"id":1,"taxons":[{"id":2,"taxons":[{"id":3}]}]}]},
     * getTaxons().get(0).getTaxons().get(0).getTaxons().get(0).getId() gives 3.
     */
    private List<TaxonsBeanXX> taxons;

    public List<TaxonsBeanXX> getTaxons() {
        return taxons;
    }

    public void setTaxons(List<TaxonsBeanXX> taxons) {
        this.taxons = taxons;
    }

    public static class TaxonsBeanXX {
        private int id;
        private String name;
        /**
         * Null, not empty, when the body omits the key.
         */
        private List<TaxonsBeanX> taxons;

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

        public List<TaxonsBeanX> getTaxons() {
            return taxons;
        }

        public void setTaxons(List<TaxonsBeanX> taxons) {
            this.taxons = taxons;
        }

        /**
         * Middle level: the same id, name and children shape as its parent, but with a different
         * child type.
         */
        public static class TaxonsBeanX {
            private int id;
            private String name;
            private List<TaxonsBean> taxons;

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

            public List<TaxonsBean> getTaxons() {
                return taxons;
            }

            public void setTaxons(List<TaxonsBean> taxons) {
                this.taxons = taxons;
            }

            /**
             * Leaf level: it has no taxons field, so children sent at this depth are ignored.
             */
            public static class TaxonsBean {
                private int id;
                private String name;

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
            }
        }
    }
}
