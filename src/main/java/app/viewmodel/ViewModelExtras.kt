package app.viewmodel

/**
 * Extra values handed to a ViewModel initializer when it is created.
 */
class ViewModelExtras
