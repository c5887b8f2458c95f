/*
 * Same products-list shape as QueryCategoryResponse, with nothing added.
 */
package com.quadatro.quadatro.network.respone;

public class GetTopicProducts extends QueryCategoryResponse {
}
